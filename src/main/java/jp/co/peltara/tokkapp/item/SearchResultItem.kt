/*
 * Pairs a search result view type with a stop model that defaults to null.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.StopModel

data class SearchResultItem(
    val viewType: SearchResultViewType,
    val model: StopModel? = null
)
