/*
 * Pairs term-of-service data with the app's update requirement level.
 */
package jp.co.peltara.domain.model

data class VersionModel(
    val termOfService: TermOfServiceModel,
    val requireUpdate: UpdateModel,
)
