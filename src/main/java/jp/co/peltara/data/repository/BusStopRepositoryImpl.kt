/*
 * Loads the full bus stop list from the API, stores it in two SharedPreferences stores and maps
 * the entities to domain models. The network methods persist the complete response under
 * ALL_BUS_STOP_API_CACHE and a flattened stop list under ALL_BUS_STOP_DATA before mapping. The
 * local-cache methods and checkPeltaraLine read only the first key, so they fail or return false
 * until a network fetch has stored data. Pole lists, update dates and stop information go straight
 * to the API without caching.
 */
package jp.co.peltara.data.repository

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.Moshi
import jp.co.peltara.core.ApplicationJsonAdapterFactory
import com.squareup.moshi.Types

import io.reactivex.Single

import jp.co.peltara.core.DateFormatUtil
import jp.co.peltara.data.provideAllBusStopJsonCache
import jp.co.peltara.data.mapper.toBusStopModel
import jp.co.peltara.data.mapper.toPoleModel
import jp.co.peltara.data.mapper.toBusStopInfoModel
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.data.remote.entity.AllStopEntity
import jp.co.peltara.data.remote.entity.StopEntity
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.repository.BusStopRepository

/**
 * _jsonPrefs receives the whole response and _stopDataPrefs the flattened stops; _context is only
 * handed to the information mapper.
 */
class BusStopRepositoryImpl(private val _appApiService: AppApiService,
                            private val _jsonPrefs: SharedPreferences,
                            private val _stopDataPrefs: SharedPreferences,
                            private val _context: Context ) : BusStopRepository {

    override fun getAllBusStops(): Single<List<BusStopModel>> {
        return _appApiService.getStopAll().flatMap {
            val t: AllStopEntity = it
            val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory).build().adapter<AllStopEntity>(AllStopEntity::class.java)
            val json = adapter.toJson(t)

            // apply() writes to disk in the background, so the stream continues without waiting
            // for the write to finish.
            _jsonPrefs.edit().putString("ALL_BUS_STOP_API_CACHE", json).apply()
            return@flatMap Single.just(t)
        }.flatMap {
            val t: AllStopEntity = it
            // Flattens the groups, e.g. two initials holding 3 and 2 stops give a single list of 5
            // StopEntity.
            val allStops = t.initials.map { it.stops }.flatten()
            val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory).build().adapter<List<StopEntity>>(Types.newParameterizedType(List::class.java, StopEntity::class.java))
            val json = adapter.toJson(allStops)

            _stopDataPrefs.edit().putString("ALL_BUS_STOP_DATA", json).apply()
            return@flatMap Single.just(t)
        }.map {
            val t: AllStopEntity = it
            // Each initial maps to a list of models, so the next step flattens the lists into one.
            return@map t.initials.map { it.toBusStopModel() }
        }.map { it.flatten() }
    }

    override fun getAllBusStopsCanRegister(): Single<List<BusStopModel>> {
        return _appApiService.getStopAll().flatMap {
            val t: AllStopEntity = it
            val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory).build().adapter<AllStopEntity>(AllStopEntity::class.java)
            val json = adapter.toJson(t)

            _jsonPrefs.edit().putString("ALL_BUS_STOP_API_CACHE", json).apply()
            return@flatMap Single.just(t)
        }.flatMap {
            val t: AllStopEntity = it
            val allStops = t.initials.map { it.stops }.flatten()
            val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory).build().adapter<List<StopEntity>>(Types.newParameterizedType(List::class.java, StopEntity::class.java))
            val json = adapter.toJson(allStops)

            _stopDataPrefs.edit().putString("ALL_BUS_STOP_DATA", json).apply()
            return@flatMap Single.just(t)
        }.map {
            val t: AllStopEntity = it
            // Keeps only stops whose canRegisterMine is true, e.g. an initial with 4 stops, 1 of
            // them flagged, contributes a single model.
            return@map t.initials.map { it.stops.filter { it.canRegisterMine }.map {
                it.toBusStopModel(it.name) }
            }
        }.map {
            it.flatten()
        }
    }

    override fun getPoles(stopModel: BusStopModel): Single<List<PoleModel>> {
        // The pole list is fetched by stop id every time; nothing here caches it.
        return _appApiService.getStopPoleList(stopModel.id).map { it.poles.map { it.toPoleModel() } }
    }

    override fun checkBusStopUpdate(): Single<Long> {
        return _appApiService.getStopAllUpdatedDate().map {
            // If formatIsoDate yields null, the !! throws and the Single fails with a
            // NullPointerException.
            DateFormatUtil.formatIsoDate(it.lastUpdatedAt)!!
        }
    }

    override fun getLocalAllBusStopCache(): Single<List<BusStopModel>> {
        return Single.create<List<BusStopModel>> { emitter ->
            val allBusStopJsonCache = provideAllBusStopJsonCache(_jsonPrefs.getString("ALL_BUS_STOP_API_CACHE", null))
            // When the helper yields null, for example because the key was never written, the
            // Single fails with ERROR_UNKNOWN.
            if (allBusStopJsonCache == null) {
                emitter.onError(AppException(AppErrorModel.ERROR_UNKNOWN))
            } else {
                emitter.onSuccess(allBusStopJsonCache.initials.map { it.toBusStopModel() }.flatten())
            }
        }
    }

    override fun getLocalAllBusStopCacheCanRegister(): Single<List<BusStopModel>> {
        return Single.create<List<BusStopModel>> { emitter ->
            val allBusStopJsonCache = provideAllBusStopJsonCache(_jsonPrefs.getString("ALL_BUS_STOP_API_CACHE", null))
            // Same failure rule as the unfiltered cache read; only the canRegisterMine filter
            // differs.
            if (allBusStopJsonCache == null) {
                emitter.onError(AppException(AppErrorModel.ERROR_UNKNOWN))
            } else {
                emitter.onSuccess(allBusStopJsonCache.initials.map { it.stops.filter { it.canRegisterMine }.map {
                    it.toBusStopModel(it.name) }
                }.flatten())
            }
        }
    }

    override fun getBusStopInformation(busStopModel: BusStopModel): Single<BusStopInformationModel> {
        // The pole id is null when the model has no pole, and that null is passed to searchStop as
        // is.
        return _appApiService.searchStop(busStopModel.id, busStopModel.pole?.id).map { it.toBusStopInfoModel(_context, busStopModel) }
    }

    /**
     * Runs synchronously on the caller's thread, returns false when no cache is available, and
     * matches on id alone.
     */
    override fun checkPeltaraLine(busStopModel: BusStopModel): Boolean {
        // True when the stop is among the registrable stops in the cached list
        return provideAllBusStopJsonCache(_jsonPrefs.getString("ALL_BUS_STOP_API_CACHE", null))?.let {
            it.initials.map { it.stops.filter { it.canRegisterMine }.map {
                it.toBusStopModel(it.name)
            }
            }.flatten().find { it.id == busStopModel.id }
        } != null
    }
}
