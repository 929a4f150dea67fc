/*
 * Returns the spot repository's favorite spots as they come from findFavoriteSpots. It does no
 * filtering, sorting or other work on the list.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.FavoriteSpotModel
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.GetFavorite

class GetFavoriteImpl @Inject constructor(private val repository: SpotRepository) : GetFavorite {
    override fun execute(input: Unit): Single<List<FavoriteSpotModel>> {
        return repository.findFavoriteSpots()
    }
}
