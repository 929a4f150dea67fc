/*
 * Exposes the distance used for nearby station and stop searches. It wraps the station
 * repository's synchronous Float value in a Single.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.GetDistanceSearchNearbyStationStop
import javax.inject.Inject

class GetDistanceSearchNearbyStationStopImpl @Inject constructor(
    private val _repository: StationRepository
) : GetDistanceSearchNearbyStationStop {

    override fun execute(input: Unit): Single<Float> {
        // The repository is read when execute is called, not on subscription, so every subscriber
        // gets the same value.
        return Single.just(_repository.getDistanceSearchNearbyStationStop())
    }
}
