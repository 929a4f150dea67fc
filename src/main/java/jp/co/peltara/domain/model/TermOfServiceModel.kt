/*
 * A terms-of-service record with a require flag, a numeric version and a URL.
 */
package jp.co.peltara.domain.model

data class TermOfServiceModel(
  val require: Boolean,
  val version: Float,
  val url: String
)
