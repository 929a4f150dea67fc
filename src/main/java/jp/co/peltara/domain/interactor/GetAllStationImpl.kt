/*
 * Returns the station set, either from a local cache or from a fresh fetch. It compares the
 * locally saved station update time against the latest one from the repository. The chosen list is
 * zipped with that latest time so the time can be persisted once loading succeeds. The pair is
 * then reduced back to the station model.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.repository.UserRepository
import jp.co.peltara.domain.usecase.GetAllStation
import javax.inject.Inject

class GetAllStationImpl @Inject constructor(
    private val _stationRepository: StationRepository,
    private val _userRepository: UserRepository
) : GetAllStation {

    override fun execute(input: GetAllStation.GetAllStopRequest): Single<AllStationModel> {

        // The saved time is read eagerly at execute time, not at subscription time.
        val localStationUpdateDate = _userRepository.getStationUpdateTime()

        return _stationRepository.checkStationUpdate()
            .flatMap { latestUpdateDate: Long ->
                if (localStationUpdateDate >= latestUpdateDate) {
                    // A local time at or past the latest, for example 200 against 200, is served
                    // from cache. Anything other than CAN_REGISTER selects the full station list.
                    when (input) {
                        GetAllStation.GetAllStopRequest.CAN_REGISTER ->
                            _stationRepository.getLocalCanRegisterStationCache().zipWith(Single.just(latestUpdateDate))
                        else -> _stationRepository.getLocalAllStationCache().zipWith(Single.just(latestUpdateDate))
                    }

                } else {
                    when (input) {
                        GetAllStation.GetAllStopRequest.CAN_REGISTER ->
                            _stationRepository.getAllStationCanRegister().zipWith(Single.just(latestUpdateDate))
                        else -> _stationRepository.getAllStation().zipWith(Single.just(latestUpdateDate))
                    }
                }
            }
            .doOnSuccess {
                // This side effect runs only when the load succeeds, so a failed fetch keeps the
                // old time and forces a refetch next time.
                _userRepository.saveStationUpdateTime(it.second); it.first
            }
            .map { it.first }
    }
}
