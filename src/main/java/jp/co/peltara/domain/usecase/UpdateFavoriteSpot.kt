/*
 * UseCase contract over a request record with a flag and an id.
 */
package jp.co.peltara.domain.usecase

interface UpdateFavoriteSpot : UseCase<UpdateFavoriteSpot.UpdateFavoriteSpotRequest, Unit> {
    data class UpdateFavoriteSpotRequest(val favorite: Boolean, val id: String)
}
