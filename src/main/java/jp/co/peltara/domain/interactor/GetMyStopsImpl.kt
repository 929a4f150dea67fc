/*
 * Returns the stop list straight from the stop repository's getMyStops. The Unit input is ignored,
 * and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.MyStopRepository
import jp.co.peltara.domain.usecase.GetMyStops

class GetMyStopsImpl @Inject constructor(private val _myStopRepository: MyStopRepository) :
    GetMyStops {
    override fun execute(input: Unit): Single<List<StopModel>> {
        return _myStopRepository.getMyStops()
    }
}
