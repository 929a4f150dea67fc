/*
 * The kinds of rows in the search result list, each with a fixed integer code.
 */
package jp.co.peltara.tokkapp.item

enum class SearchResultViewType(val type: Int) {
    BUS_HEADER(1),
    STATION_HEADER(2),
    STOP_CONTENT(3),
    HISTORY_HEADER(4),
    HISTORY_CONTENT(5),
    NO_ITEM_HISTORY(6),
    NO_ITEM_STOP(7),
    SEARCH_RESULT_HEADER(8)
}
