/*
 * One taxi entry with a name, a URL and its kind.
 */
package jp.co.peltara.domain.model

data class TaxiModel(
  val name: String,
  val url: String,
  val kind: TaxiKindModel
)
