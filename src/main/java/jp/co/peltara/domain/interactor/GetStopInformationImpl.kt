/*
 * Builds the information list for a list of stops by looking up each stop, one after another, in
 * the station or bus stop repository, according to its type. Results keep the input order. A
 * failed repository call becomes an entry with ERROR state instead of failing the list, so only a
 * stop of any other type makes the whole Single fail.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.ForeCastModel
import jp.co.peltara.domain.model.StateModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopInformationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.GetStopInformation

/**
 * 駅・バス停取得の具象クラス
 *
 * @property _stationRepository 駅に関連するデータを取得するレポジトリクラス
 * @property _busStopRepository バス停に関連するデータを取得するレポジトリクラス
 */
class GetStopInformationImpl  @Inject constructor(private val _stationRepository: StationRepository,
                                                  private val _busStopRepository: BusStopRepository
) : GetStopInformation {

    override fun execute(input: List<StopModel>): Single<List<StopInformationModel>> {
        // An empty input returns an empty list at once, without creating a Flowable.
        return if (input.isEmpty()) Single.just(listOf()) else {
            // Nothing runs until subscription, and then it runs on the subscriber's thread; the
            // whole list is built by toList, sized to the input, once onComplete is called.
            Flowable.create<StopInformationModel>({emitter ->
                input.forEach {
                    // blockingGet waits for each lookup before the next starts; if one fails,
                    // Flowable.create turns the thrown error into onError, and the remaining stops
                    // are skipped.
                    emitter.onNext(getStopInformation(it).blockingGet())
                }
                emitter.onComplete()
            }, BackpressureStrategy.ERROR).toList(input.size)
        }
    }

    /**
     * Picks the repository by the concrete stop type and widens both results to
     * StopInformationModel.
     */
    private fun getStopInformation(stopModel: StopModel): Single<StopInformationModel> =
        when (stopModel) {
            is StationModel -> {
                _stationRepository.getStationInformation(stopModel)
                    .onErrorReturn {
                        // Fallback for a failed station lookup: the same stop with an empty
                        // timetable, ERROR state and a forecast of blank strings.
                        StationInformationModel(
                            model = stopModel,
                            timeTable = listOf(),
                            state = StateModel.ERROR,
                            foreCastModel = ForeCastModel(
                                iconUrl = "",
                                minTemperature = "",
                                maxTemperature = ""
                            )
                        )
                    }
                    .map {
                        // Upcast so both branches of the when yield the same Single type.
                        it as StopInformationModel
                    }
            }
            is BusStopModel -> {
                _busStopRepository.getBusStopInformation(stopModel)
                    .onErrorReturn {
                        // Fallback for a failed bus stop lookup, with an empty timetable and ERROR
                        // state.
                        BusStopInformationModel(
                            model = stopModel,
                            timeTable = listOf(),
                            state = StateModel.ERROR
                        )
                    }
                    .map {
                        it as StopInformationModel
                    }
            }
            else -> {
                // A StopModel that is neither a station nor a bus stop.
                Single.error(AppException(AppErrorModel.ERROR_UNKNOWN))
            }
        }

}
