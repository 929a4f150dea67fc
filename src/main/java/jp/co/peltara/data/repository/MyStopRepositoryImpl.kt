/*
 * Reads, saves and removes the user's saved stops in the local database, turning each stored row
 * into a station or bus-stop model. Reading branches on the row's station flag. Stations are
 * matched by line id and station id in the cached station JSON, and bus stops by id in the cached
 * bus-stop data. Rows with no match are dropped. Removal passes a third delete key taken from the
 * model's concrete type.
 */
package jp.co.peltara.data.repository

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.provideAllStationJsonCache
import jp.co.peltara.data.provideBusStopData
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.data.mapper.toBusStopModel
import jp.co.peltara.data.mapper.toMyStopEntity
import jp.co.peltara.data.mapper.toStationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.MyStopRepository

class MyStopRepositoryImpl(private val _context: Context,
                           private val _db: DataBase,
                           private val _stopDataPrefs: SharedPreferences,
                           private val _jsonPrefs: SharedPreferences) : MyStopRepository {
    override fun getMyStops(): Single<List<StopModel>> {
        val busStops = provideBusStopData(_stopDataPrefs.getString("ALL_BUS_STOP_DATA", null))
        val allStation = provideAllStationJsonCache(_jsonPrefs.getString("ALL_STATION_API_CACHE", null))

        return _db.myStopDao().getAll()
                .map {
                    it.map {
                        if (it.stationFlag) {
                            // Look the saved station up in both the regular and the extra lines
                            allStation?.lines?.toMutableList()?.apply {
                                // toMutableList makes a new list, so adding the extra lines leaves
                                // the cached lines unchanged. If allStation is null, the whole
                                // chain yields null and the row is dropped.
                                this.addAll(allStation?.extraLines ?: listOf())
                            }
                                    ?.find { line ->
                                        line.id.toString() == it.lineId
                                    }
                                    ?.stations
                                    ?.find { station ->
                                        station.id == it.id.toInt()
                                    }
                                    ?.toStationModel(_context, it)
                        } else {
                            // The stored id string goes through toInt; a non-numeric id throws
                            // inside map and fails the Single.
                            busStops?.find { stop ->
                                stop.id == it.id.toInt()
                            }?.toBusStopModel(it.directionId, it.directionName)
                        }
                    }
                }.map { it.filterNotNull() }
    }

    override fun saveMyStop(stopModel: StopModel): Completable {
        return _db.myStopDao().insert(stopModel.toMyStopEntity())
    }

    override fun removeMyStop(stopModel: StopModel): Completable {
        val isStation = stopModel is StationModel

        // The key is the direction id for a station, the pole id for a bus stop and 0 for any
        // other StopModel. A null from either lookup also becomes 0 below.
        val type = if (isStation) {
            (stopModel as StationModel).lineDirection?.directionId
        } else if (stopModel is BusStopModel) {
            stopModel.pole?.id
        } else {
            0
        }

        return _db.myStopDao().deleteAt(stopModel.id, isStation, type ?: 0)
    }
}
