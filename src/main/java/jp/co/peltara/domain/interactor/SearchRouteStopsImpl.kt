/*
 * Searches route stops for a text query by passing it straight to the station repository, and
 * returns that repository's results and errors unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.SearchRouteStops

class SearchRouteStopsImpl @Inject constructor(
        private val _repository: StationRepository
) : SearchRouteStops {
    override fun execute(input: String): Single<List<StopModel>> {
        return _repository.searchRouteStopsByQuery(input)
    }
}
