/*
 * Implements the station repository over a remote API and three SharedPreferences stores. The two
 * full-list fetches save the response as JSON with Moshi before mapping it, which lets the cache
 * readers and checkPeltaraLine rebuild models offline. Those readers therefore depend on
 * getAllStation or getAllStationCanRegister having succeeded at least once. The search methods
 * merge stations and bus stops into one StopModel list, stations first, and a separate store keeps
 * the nearby-search distance setting.
 */
package jp.co.peltara.data.repository

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.Moshi
import jp.co.peltara.core.ApplicationJsonAdapterFactory
import com.squareup.moshi.Types

import io.reactivex.Single

import jp.co.peltara.core.DateFormatUtil
import jp.co.peltara.data.mapper.toAllStationModel
import jp.co.peltara.data.mapper.toAllStationModeFilteredCanRegister
import jp.co.peltara.data.mapper.toBusStopModel
import jp.co.peltara.data.mapper.toLineDirectionModel
import jp.co.peltara.data.mapper.toStationInformationModel
import jp.co.peltara.data.mapper.toStationModel
import jp.co.peltara.data.mapper.toStopModel
import jp.co.peltara.data.provideAllStationJsonCache
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.data.remote.entity.AllStationEntity
import jp.co.peltara.data.remote.entity.StationEntity
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationRepository

/**
 * _jsonPrefs holds the whole API response under "ALL_STATION_API_CACHE", _stopDataPrefs holds the
 * flattened station list under "ALL_STATION_DATA", and _appPrefs holds the search distance
 * setting.
 */
class StationRepositoryImpl(
    private val _appApiService: AppApiService,
    private val _context: Context,
    private val _jsonPrefs: SharedPreferences,
    private val _stopDataPrefs: SharedPreferences,
    private val _appPrefs: SharedPreferences
) : StationRepository {

    /**
     * Fetches the full list, writes both caches, then maps with toAllStationModel. If the request
     * fails, the flatMap steps never run, so neither cache is written and the error reaches the
     * subscriber.
     */
    override fun getAllStation(): Single<AllStationModel> =
        _appApiService.getStationAll()
            .flatMap { allStation ->
                val moshi = Moshi.Builder().add(ApplicationJsonAdapterFactory).build()
                val adapter = moshi.adapter(AllStationEntity::class.java)
                val entityJson = adapter.toJson(allStation)
                // Stores the raw response so getLocalAllStationCache,
                // getLocalCanRegisterStationCache and checkPeltaraLine can rebuild the model
                // without a network call. apply() writes to disk in the background, but later
                // reads through these prefs see the new value at once.
                _jsonPrefs.edit().putString("ALL_STATION_API_CACHE", entityJson).apply()
                Single.just(allStation)
            }.flatMap { entity ->
                val listStation =
                    entity.lines.map { it.stations }.flatten().toMutableList()
                // Stations from extraLines are appended after those from lines, with no
                // de-duplication. For example, lines holding 3 and 2 stations plus one extra line
                // holding 4 give 9 entries, and a station on two lines appears twice.
                listStation.addAll(entity.extraLines.map { it.stations }.flatten())
                val moshi = Moshi.Builder().add(ApplicationJsonAdapterFactory).build()
                // The element type is passed at runtime through Types because generics are erased.
                // Without it, Moshi could not choose the StationEntity adapter for the list.
                val type = Types.newParameterizedType(MutableList::class.java, StationEntity::class.java)
                val adapter = moshi.adapter<List<StationEntity>>(type)
                val entityJson = adapter.toJson(listStation)
                // Goes to a different store and key from the full response; nothing in this class
                // reads it back.
                _stopDataPrefs.edit().putString("ALL_STATION_DATA", entityJson).apply()
                Single.just(entity)
            }.flatMap { entity ->
                Single.just(entity.toAllStationModel(_context))
            }

    /**
     * Runs the same pipeline as getAllStation and writes the same two cache keys; only the final
     * mapping differs. Keep both methods in step so the caches stay consistent whichever one ran
     * last.
     */
    override fun getAllStationCanRegister(): Single<AllStationModel> =
        _appApiService.getStationAll()
            .flatMap { allStation ->
                val moshi = Moshi.Builder().add(ApplicationJsonAdapterFactory).build()
                val adapter = moshi.adapter(AllStationEntity::class.java)
                val entityJson = adapter.toJson(allStation)
                _jsonPrefs.edit().putString("ALL_STATION_API_CACHE", entityJson).apply()
                Single.just(allStation)
            }
            .flatMap { entity ->
                val listStation =
                    entity.lines.map { it.stations }.flatten().toMutableList()
                listStation.addAll(
                    entity.extraLines.map { it.stations }.flatten()
                )
                val moshi = Moshi.Builder().add(ApplicationJsonAdapterFactory).build()
                val adapter = moshi.adapter<List<StationEntity>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        StationEntity::class.java
                    )
                )
                val entityJson = adapter.toJson(listStation)
                _stopDataPrefs.edit().putString("ALL_STATION_DATA", entityJson).apply()
                Single.just(entity)
            }.flatMap { entity ->
                Single.just(entity.toAllStationModeFilteredCanRegister(_context))
            }


    /**
     * The combined list holds all matching stations first, then all bus stops. Empty arrays in the
     * response give an empty list.
     */
    override fun searchStopsByQuery(query: String): Single<List<StopModel>> =
        _appApiService.searchStationStop(query)
            .flatMap { searchStationStopByQuery ->
                val searchStationStopModelList = mutableListOf<StopModel>()
                val stationModelList =
                    searchStationStopByQuery.stations.map { it.toStationModel(_context) }
                val busStopModelList =
                    searchStationStopByQuery.stops.map { it.toBusStopModel(it.name) }
                searchStationStopModelList.addAll(stationModelList)
                searchStationStopModelList.addAll(busStopModelList)
                Single.just(searchStationStopModelList)
            }

    override fun getLineDirections(
        stationId: Int,
        lineId: Int?
    ): Single<List<LineDirectionModel>> {
        // lineDirections is nullable per line, so a line without it maps to null, filterNotNull
        // drops it and flatten merges the rest. For example, [[a1, a2], null, [c1]] becomes three
        // directions, each tagged with its own line's id and name.
        return _appApiService.getStationLineList(stationId, lineId).map { lineList ->
            lineList.lines.map { lineEntity ->
                lineEntity.lineDirections?.map { entity ->
                    entity.toLineDirectionModel(lineEntity.id, lineEntity.name)
                }
            }
        }.map { directionLists -> directionLists.filterNotNull() }
            .map { directionLists -> directionLists.flatten() }
    }

    override fun checkStationUpdate(): Single<Long> =
        _appApiService.getStationUpdatedDate().map {
            // If formatIsoDate returns null, the !! throws inside map, and RxJava delivers that as
            // an error to the subscriber.
            DateFormatUtil.formatIsoDate(it.lastUpdatedAt)!!
        }

    /**
     * Reads only the cached response and makes no network call. It fails with ERROR_UNKNOWN when
     * the key is absent or provideAllStationJsonCache yields null. The return@create keeps onError
     * from running after onSuccess.
     */
    override fun getLocalAllStationCache(): Single<AllStationModel> =
        Single.create { emitter ->
            val allStationJson = _jsonPrefs.getString("ALL_STATION_API_CACHE", null)
            provideAllStationJsonCache(allStationJson)?.let {
                emitter.onSuccess(it.toAllStationModel(_context))
                return@create
            }
            emitter.onError(AppException(AppErrorModel.ERROR_UNKNOWN))
        }

    /**
     * Same as getLocalAllStationCache but applies the can-register filter, so it also fails until
     * a full fetch has filled the cache.
     */
    override fun getLocalCanRegisterStationCache(): Single<AllStationModel> =
        Single.create { emitter ->
            val allStationJson = _jsonPrefs.getString("ALL_STATION_API_CACHE", null)
            provideAllStationJsonCache(allStationJson)?.let {
                emitter.onSuccess(it.toAllStationModeFilteredCanRegister(_context))
                return@create
            }
            emitter.onError(AppException(AppErrorModel.ERROR_UNKNOWN))
        }

    /**
     * Passing null as the query makes this a search by coordinates and distance only. The result
     * is built in the same stations-then-stops order as searchStopsByQuery.
     */
    override fun searchStopsByGeo(
        latitude: Double,
        longitude: Double,
        distance: Double
    ): Single<List<StopModel>> = _appApiService.searchStationStop(
        null,
        latitude,
        longitude,
        distance
    ).flatMap { searchStationStopNearby ->
        val searchStationStopModelList = mutableListOf<StopModel>()
        val stationModelList =
            searchStationStopNearby.stations.map { it.toStationModel(_context) }
        val busStopModelList =
            searchStationStopNearby.stops.map { it.toBusStopModel(it.name) }
        searchStationStopModelList.addAll(stationModelList)
        searchStationStopModelList.addAll(busStopModelList)
        Single.just(searchStationStopModelList)
    }

    override fun searchRouteStopsByQuery(query: String): Single<List<StopModel>> =
        _appApiService.searchStationStopRoute(query)
            .flatMap { searchByQueryRoute ->
                val stopModelList = mutableListOf<StopModel>()
                searchByQueryRoute.points.forEach {
                    // Points for which toStopModel returns null are skipped, so the result can be
                    // shorter than points.
                    it.toStopModel(_context)?.let { p -> stopModelList.add(p) }
                }
                Single.just(stopModelList)
            }

    /**
     * The direction is null when the model has no lineDirection, so the request then carries only
     * the station id.
     */
    override fun getStationInformation(stationModel: StationModel): Single<StationInformationModel> =
        _appApiService.getStation(
            stationId = stationModel.id,
            direction = stationModel.lineDirection?.directionId
        ).map { it.toStationInformationModel(_context, stationModel) }

    /**
     * apply() persists in the background, but getDistanceSearchNearbyStationStop sees the new
     * value at once.
     */
    override fun setDistanceSearchNearbyStationStop(distance: Float) {
        _appPrefs.edit()
            .putFloat(
                "DISTANCE_SEARCH_NEARBY_STATION_STOP",
                distance
            )
            .apply()
    }

    override fun getDistanceSearchNearbyStationStop(): Float {
        // Returns 0.3 until a distance has been stored.
        return _appPrefs.getFloat(
            "DISTANCE_SEARCH_NEARBY_STATION_STOP",
            0.3f
        )
    }

    /**
     * Runs synchronously on the caller's thread and returns false when no cache exists yet. It
     * checks against the can-register filtered model, so a station counts only if it survives that
     * filter on either lines or extraLines.
     */
    override fun checkPeltaraLine(stationModel: StationModel): Boolean {
        val allStationJson = _jsonPrefs.getString("ALL_STATION_API_CACHE", null)
        provideAllStationJsonCache(allStationJson)?.let { stationEntity ->
            val allStationModel = stationEntity.toAllStationModeFilteredCanRegister(_context)

            val checkExtraLines = allStationModel.extraLines.map {
                // find gives the first station with the same id in each line, or null. After
                // filterNotNull, one entry remains for each line that contains the station.
                it.stations.find { it.id == stationModel.id }
            }.filterNotNull()

            val checkLines = allStationModel.lines.map {
                it.stations.find { it.id == stationModel.id }
            }.filterNotNull()

            return checkExtraLines.isNotEmpty() || checkLines.isNotEmpty()
        }
        return false
    }
}
