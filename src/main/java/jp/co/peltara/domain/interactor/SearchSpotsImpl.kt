/*
 * Searches spots one page at a time by forwarding the request's page and query to the spot
 * repository, and returns its Single of spot models unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.SearchSpots

class SearchSpotsImpl @Inject constructor(
        private val _repository: SpotRepository
) : SearchSpots {

    override fun execute(input: SearchSpots.SearchSpotRequest): Single<List<SpotModel>> {
        return _repository.searchSpots(input.page, input.query)
    }
}
