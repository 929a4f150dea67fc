/*
 * Stores the nearby station and stop search distance in the station repository, where the nearby
 * stop search later reads it.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.SaveDistanceSearchNearbyStationStop

class SaveDistanceSearchNearbyStationStopImpl @Inject constructor(
        private val _repository: StationRepository
) : SaveDistanceSearchNearbyStationStop {

    override fun execute(input: Float): Single<Unit> {
        // The write runs as soon as execute is called, not on subscription, so it happens even if
        // the returned Single is never subscribed.
        _repository.setDistanceSearchNearbyStationStop(input)
        return Single.just(Unit)
    }
}
