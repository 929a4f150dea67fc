/*
 * UseCase contract over a paged request record and a SpotModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.SpotModel

interface GetFavoriteSpot : UseCase<GetFavoriteSpot.GetFavoriteSpotRequest, List<SpotModel>> {
    /**
     * The page is required, while lineIds may be null.
     */
    data class GetFavoriteSpotRequest(val page: Int, val lineIds: List<String>?)
}
