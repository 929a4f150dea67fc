/*
 * Turns saved routes in the local database into domain route models, and saves or deletes them.
 * Reading resolves each stored start and end point against station and bus-stop data parsed from
 * two SharedPreferences stores. Saving maps a RouteModel to an entity, and deleting goes by its
 * id.
 */
package jp.co.peltara.data.repository

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.provideAllStationJsonCache
import jp.co.peltara.data.provideBusStopData
import jp.co.peltara.data.provideStationData
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.data.mapper.toMyRouteEntity
import jp.co.peltara.data.mapper.toStopModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.repository.MyRouteRepository

class MyRouteRepositoryImpl(private val _context: Context,
                            private val _db: DataBase,
                            private val _stopDataPrefs: SharedPreferences,
                            private val _jsonPrefs: SharedPreferences) : MyRouteRepository {
    override fun getMyRoute(): Single<List<RouteModel>> {
        // The cached strings are read and parsed when getMyRoute is called, not when the Single is
        // subscribed, so every subscription uses this snapshot.
        val allStations = provideAllStationJsonCache(_jsonPrefs.getString("ALL_STATION_API_CACHE", null))
        val stations = provideStationData(_stopDataPrefs.getString("ALL_STATION_DATA", null))
        val busStops = provideBusStopData(_stopDataPrefs.getString("ALL_BUS_STOP_DATA", null))

        return _db.myRouteDao().getAll()
                .map {
                    it.map {
                        val startPoint = it.route.startPoint.toStopModel(_context, allStations, stations, busStops)
                        val startStop = startPoint.first
                        val endPoint = it.route.endPoint.toStopModel(_context, allStations, stations, busStops)
                        val endStop = endPoint.first


                        // A route is kept only if both ends resolve. Otherwise it becomes null and
                        // is dropped by the filterNotNull below, so three stored rows with one
                        // unresolvable end give two models.
                        if (startStop != null && endStop != null) {
                            RouteModel(it.id, startStop, startPoint.second, endStop, endPoint.second)
                        } else {
                            null
                        }
                    }
                }.map { it.filterNotNull() }
    }

    override fun saveMyRoute(routeModel: RouteModel): Completable {
        return _db.myRouteDao().insert(routeModel.toMyRouteEntity())
    }

    override fun deleteMyRoute(routeModel: RouteModel): Completable {
        // A model with a null id throws a NullPointerException here, before any Completable is
        // created.
        return _db.myRouteDao().deleteAt(routeModel.id!!)
    }
}
