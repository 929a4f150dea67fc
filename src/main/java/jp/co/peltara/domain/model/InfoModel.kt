/*
 * Pairs display text and a URL with its InfoType category.
 */
package jp.co.peltara.domain.model

data class InfoModel(
    val text: String,
    val url: String,
    val type: InfoType
)
