/*
 * Bundles a title, a link URL and an icon URL as plain strings.
 */
package jp.co.peltara.domain.model

data class FunContentModel(
    val title: String,
    val url: String,
    val iconUrl: String,
)
