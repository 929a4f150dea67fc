/*
 * Loads the favorites first, then fetches the spots for the requested page and lines whose ids
 * match those favorites. It then sorts the fetched spots so they follow the favorites' order. The
 * two repository calls run one after the other through flatMap, so an error from either one fails
 * the returned Single.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.GetFavoriteSpot
import jp.co.peltara.domain.usecase.GetFavoriteSpot.GetFavoriteSpotRequest

class GetFavoriteSpotImpl @Inject constructor(private val _repository: SpotRepository) :
    GetFavoriteSpot {
    override fun execute(input: GetFavoriteSpotRequest): Single<List<SpotModel>> {
        return _repository.findFavoriteSpots().flatMap { favorites ->
            _repository.getFavoriteSpot(
                input.page,
                favorites.map { it.id },
                input.lineIds
            ).map { spots ->
                // Keep the spots in the same order as the favorites list
                spots.sortedWith<SpotModel> { s1: SpotModel, s2: SpotModel ->
                    var index1 = -1
                    // Each spot's position comes from a linear scan of the favorites list, once
                    // for each side of every comparison.
                    var cnt = 0
                    for (favorite in favorites) {
                        if (favorite.id == s1.id) {
                            index1 = cnt
                            break
                        }
                        cnt++
                    }
                    var index2 = -1
                    cnt = 0
                    for (favorite in favorites) {
                        if (favorite.id == s2.id) {
                            index2 = cnt
                            break
                        }
                        cnt++
                    }
                    // A spot whose id is not among the favorites keeps index -1, so it sorts ahead
                    // of every matched spot. For example, indexes 2, -1 and 0 end up ordered -1,
                    // 0, 2.
                    compareValues(index1, index2)
                }
            }
        }
    }
}
