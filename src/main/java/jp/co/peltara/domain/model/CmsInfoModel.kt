/*
 * Pairs display text with a URL. Unlike the other models, it is not Serializable.
 */
package jp.co.peltara.domain.model

data class CmsInfoModel(
    val text: String,
    val url : String
)
