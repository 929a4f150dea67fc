/*
 * Finds stops near the device's present location. It checks that location is enabled, gets the
 * current position, and then queries the station repository with that position and the stored
 * nearby search distance.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.core.GeoUtils
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.SearchNearByStops

class SearchNearByStopsImpl @Inject constructor(
    private val _repository: StationRepository,
    private val _geoUtil: GeoUtils
) : SearchNearByStops {

    override fun execute(input: Unit): Single<List<StopModel>> {
        // The enabled check runs when execute is called, not on subscription, so the choice
        // between searching and failing is fixed at that moment.
        return if (_geoUtil.isLocationEnabled()) {
            _geoUtil.getPresentLocation().flatMap {
                // The pair's first and second values become the first two search arguments. The
                // distance is read from the repository when the location arrives.
                _repository.searchStopsByGeo(it.first.toDouble(), it.second.toDouble(), _repository.getDistanceSearchNearbyStationStop().toDouble())
            }
        } else {
            // When location is disabled, the Single fails with ERROR_LOCATION_NOT_AVAILABLE and no
            // search runs.
            Single.error<List<StopModel>>(AppException(AppErrorModel.ERROR_LOCATION_NOT_AVAILABLE))
        }
    }
}
