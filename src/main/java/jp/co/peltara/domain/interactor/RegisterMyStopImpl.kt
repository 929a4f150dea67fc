/*
 * Saves a favourite station or bus stop after validating it against the stops already stored.
 * Stations and bus stops each have their own limit of three. For each type the checks run in
 * order: capacity, then duplicate, then the line check in the matching repository. A failed check
 * ends the Single with an AppException, and only input that passes all three is saved.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.MyStopRepository
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.RegisterMyStop

/**
 * お気に入り駅・バス停登録実行用具象クラス
 *
 * @property _mySpotRepository お気に入りデータレポジトリ
 * @property _stationRepository 駅に関連するデータを取得するレポジトリクラス
 * @property _busStopRepository バス停に関連するデータを取得するレポジトリクラス
 */
class RegisterMyStopImpl @Inject constructor(private val _mySpotRepository: MyStopRepository,
                                             private val _stationRepository: StationRepository,
                                             private val _busStopRepository: BusStopRepository
) : RegisterMyStop {

    /**
     * A failure from getMyStops ends the Single without any check running.
     */
    override fun execute(input: StopModel): Single<Unit> =
        _mySpotRepository.getMyStops()
            .flatMap {
                // Splitting by type lets, for example, three saved bus stops leave room for a
                // station.
                val stations = it.filterIsInstance<StationModel>()
                val busStops = it.filterIsInstance<BusStopModel>()

                // Any other StopModel type throws IllegalStateException, which flatMap delivers as
                // an error.
                when (input) {
                    is StationModel -> {
                        // Three stored stations already fill the station limit.
                        if (stations.size >= 3) {
                            Single.error(AppException(AppErrorModel.ERROR_MY_STATION_NOT_HAS_CAPACITY))
                        } else if (stations.find { station -> station.id == input.id && station.lineDirection?.directionId == input.lineDirection?.directionId } != null) {
                            Single.error(AppException(AppErrorModel.ERROR_DUPLICATE_MY_STOP))
                        } else if (!_stationRepository.checkPeltaraLine(input)) {
                            // checkPeltaraLine runs synchronously inside flatMap, and only after
                            // capacity and duplicate checks pass.
                            Single.error(AppException(AppErrorModel.ERROR_MY_STATION_CANNOT_REGISTER))
                        } else {
                            // Saves, then emits Unit once the Completable finishes.
                            _mySpotRepository.saveMyStop(input).andThen(Single.just(Unit))
                        }
                    }
                    is BusStopModel -> {
                        // Counts only bus stops, so stored stations do not affect this limit.
                        if (busStops.size >= 3) {
                            Single.error(AppException(AppErrorModel.ERROR_MY_BUS_NOT_HAS_CAPACITY))
                        } else if (busStops.find { busStop -> busStop.id == input.id && busStop.pole?.id == input.pole?.id } != null) {
                            Single.error(AppException(AppErrorModel.ERROR_DUPLICATE_MY_STOP))
                        } else if (!_busStopRepository.checkPeltaraLine(input)) {
                            // Runs only after the capacity and duplicate checks pass.
                            Single.error(AppException(AppErrorModel.ERROR_MY_BUS_STOP_CANNOT_REGISTER))
                        } else {
                            _mySpotRepository.saveMyStop(input).andThen(Single.just(Unit))
                        }
                    }
                    else -> throw IllegalStateException(AppException(AppErrorModel.ERROR_UNKNOWN).toString())
                }
            }

}
