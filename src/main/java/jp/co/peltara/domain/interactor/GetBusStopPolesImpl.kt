/*
 * Fetches the poles belonging to a given bus stop model. It passes the model straight to the bus
 * stop repository and returns that repository's Single unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.usecase.GetBusStopPoles
import javax.inject.Inject

class GetBusStopPolesImpl @Inject constructor(
    private val _busStopRepository: BusStopRepository
) : GetBusStopPoles {

    override fun execute(input: BusStopModel): Single<List<PoleModel>> {
        return _busStopRepository.getPoles(input)
    }
}
