/*
 * Names the kinds of history, each tied to a string key.
 */
package jp.co.peltara.domain.model

enum class HistoryType(val key: String) {
    MY_STATION("my_station"),
    MY_ROUTE("my_route"),
    TRAIN("train"),
    ;

    companion object {
        fun of(key: String): HistoryType {
            // Unknown keys fall back to TRAIN, so of never throws; for example, of("bus") returns
            // TRAIN.
            return values().firstOrNull { it.key == key } ?: TRAIN
        }
    }
}
