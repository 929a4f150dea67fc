/*
 * Marks or unmarks a spot as favorite through the spot repository, and refuses to add one when 20
 * or more favorites are already stored.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot

class UpdateFavoriteSpotImpl @Inject constructor(
        private val _repository: SpotRepository
) : UpdateFavoriteSpot {

    override fun execute(input: UpdateFavoriteSpot.UpdateFavoriteSpotRequest): Single<Unit> {
        return if (input.favorite) {
            _repository.findFavoriteSpots().flatMap { items ->
                if (items.size >= 20) {
                    Single.error<Unit>(AppException(AppErrorModel.ERROR_FAVORITE_SPOT_LIMIT_OVER))
                } else {
                    _repository.saveFavoriteSpot(input.id).andThen(Single.just(Unit))
                }
            }
        } else {
            // Removal has no count check and goes straight to the repository by id.
            _repository.deleteFavoriteSpot(input.id).andThen(Single.just(Unit))
        }
    }
}
