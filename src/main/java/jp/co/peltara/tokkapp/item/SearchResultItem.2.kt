/*
 * Wraps a stop model in a search-result list item, tagged either as a search hit or as a history
 * entry.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.StopModel

fun StopModel.toSearchResultItem(): SearchResultItem =
    SearchResultItem(viewType = SearchResultViewType.STOP_CONTENT, model = this)

fun StopModel.toHistoryItem(): SearchResultItem =
    SearchResultItem(viewType = SearchResultViewType.HISTORY_CONTENT, model = this)
