/*
 * Decides whether a route touches the Peltara line by checking its start and goal points. Each
 * point is routed by its runtime type: station models go to the station repository, bus stop
 * models go to the bus stop repository, and any other type counts as not on the line. Both checks
 * run synchronously when the Single is subscribed. Their results are OR-ed into one emitted
 * Boolean.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.CheckRouteContainPeltaraLine
import javax.inject.Inject

class CheckRouteContainPeltaraLineImpl @Inject constructor(
    private val _stationRepository: StationRepository,
    private val _busStopRepository: BusStopRepository
) : CheckRouteContainPeltaraLine {

    override fun execute(input: RouteModel): Single<Boolean> {

        // The lambda runs on each subscription, so both repository lookups repeat per subscriber.
        // An exception thrown inside it reaches the subscriber as an error rather than a value.
        return Single.create { emitter ->
            val startPoint =
                if (input.startPoint is StationModel) {
                    _stationRepository.checkPeltaraLine(input.startPoint as StationModel)
                } else if (input.startPoint is BusStopModel) {
                    _busStopRepository.checkPeltaraLine(input.startPoint as BusStopModel)
                } else {
                    false
                }

            val goalPoint =
                if (input.goalPoint is StationModel) {
                    _stationRepository.checkPeltaraLine(input.goalPoint as StationModel)
                } else if (input.goalPoint is BusStopModel) {
                    _busStopRepository.checkPeltaraLine(input.goalPoint as BusStopModel)
                } else {
                    false
                }

            // Both points are checked before this line, even when the start alone decides the
            // answer. A start station off the line with a goal bus stop on it yields true.
            emitter.onSuccess(startPoint || goalPoint)
        }
    }
}
