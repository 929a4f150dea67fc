/*
 * Returns bus stops, either from a local cache or from a fresh fetch, depending on timestamps. It
 * compares the locally saved update time with the latest one reported by the repository. Each
 * branch pairs its list with that latest time, so the time can be stored after success. The
 * pairing is then dropped, leaving only the list.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.UserRepository
import jp.co.peltara.domain.usecase.GetAllBusStop
import jp.co.peltara.domain.usecase.GetAllStation
import javax.inject.Inject

class GetAllBusStopImpl @Inject constructor(
    private val _busStopRepository: BusStopRepository,
    private val _userRepository: UserRepository
) : GetAllBusStop {

    override fun execute(input: GetAllStation.GetAllStopRequest): Single<List<BusStopModel>> {
        // The saved time is read when execute is called, not when the Single is subscribed. A
        // later subscription therefore compares against this earlier value.
        val localBusStopUpdateDate = _userRepository.getBusStopUpdateTime()

        return _busStopRepository.checkBusStopUpdate()
            .flatMap { latestUpdateDate: Long ->
                if (localBusStopUpdateDate >= latestUpdateDate) {
                    when (input) {
                        GetAllStation.GetAllStopRequest.CAN_REGISTER ->
                            _busStopRepository.getLocalAllBusStopCacheCanRegister().zipWith(Single.just(latestUpdateDate))
                        else ->
                            _busStopRepository.getLocalAllBusStopCache().zipWith(Single.just(latestUpdateDate))
                    }

                } else {
                    // Any request other than CAN_REGISTER gets the full list. The timestamp is
                    // saved only on success, so a failed fetch leaves the old time and the next
                    // call fetches again.
                    when (input) {
                        GetAllStation.GetAllStopRequest.CAN_REGISTER ->
                            _busStopRepository.getAllBusStopsCanRegister().zipWith(Single.just(latestUpdateDate))
                        else -> _busStopRepository.getAllBusStops().zipWith(Single.just(latestUpdateDate))
                    }

                }
            }
            .doOnSuccess { _userRepository.saveBusStopUpdateTime(it.second) }
            .map { it.first }
    }
}
