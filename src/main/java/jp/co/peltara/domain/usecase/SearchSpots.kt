/*
 * UseCase contract over a paged request record and a SpotModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.SpotModel

interface SearchSpots : UseCase<SearchSpots.SearchSpotRequest, List<SpotModel>> {
    /**
     * Both the page and the query are required, with neither nullable.
     */
    data class SearchSpotRequest(val page: Int, val query: String)
}
