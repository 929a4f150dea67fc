/*
 * Names whether an app update is not needed, required or recommended.
 */
package jp.co.peltara.domain.model

enum class UpdateModel {
    NOT_NECESSARY,
    REQUIRE,
    RECOMMEND,
}
