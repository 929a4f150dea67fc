/*
 * UseCase contract over a paged request record and a SpotModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.SpotModel

interface GetSpot : UseCase<GetSpot.GetSpotRequest, List<SpotModel>> {
    /**
     * The page is required, while both id lists may be null.
     */
    data class GetSpotRequest(val page: Int, val genreIds: List<String>?, val lineIds: List<String>?)
}
