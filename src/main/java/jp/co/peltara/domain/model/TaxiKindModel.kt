/*
 * The taxi kinds, each keyed by a string parameter.
 */
package jp.co.peltara.domain.model

enum class TaxiKindModel (val param: String) {

  STAND("stand"),
  TEL("tel"),
  APP("app");

  companion object {
    /**
     * Matching is exact and case-sensitive, and any unmatched parameter yields TEL.
     */
    fun of(param: String): TaxiKindModel {
      TaxiKindModel.values().forEach {
        if (it.param == param) return it
      }
      return TEL
    }
  }
}
