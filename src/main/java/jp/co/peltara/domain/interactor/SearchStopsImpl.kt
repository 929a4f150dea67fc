/*
 * Searches stops by a text query through the station repository, and returns its Single of stop
 * models with no filtering or error mapping.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.SearchStops

class SearchStopsImpl @Inject constructor(
    private val _repository: StationRepository
) : SearchStops {
    override fun execute(input: String): Single<List<StopModel>> {
        return _repository.searchStopsByQuery(input)
    }
}
