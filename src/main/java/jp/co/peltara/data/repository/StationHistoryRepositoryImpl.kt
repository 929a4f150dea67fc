/*
 * Stores station and bus-stop search history in the history table and rebuilds domain models from
 * it. Saves and removes go straight to the history DAO, keyed by HistoryType.key. Reads match each
 * stored row against the full station and bus-stop lists cached as strings in SharedPreferences,
 * so an entry only appears while its stop is in that cache.
 */
package jp.co.peltara.data.repository

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.data.mapper.toSearchHistoryEntity
import jp.co.peltara.data.mapper.toStationModel
import jp.co.peltara.data.mapper.toStopModel
import jp.co.peltara.data.provideBusStopData
import jp.co.peltara.data.provideStationData
import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationHistoryRepository

/**
 * 駅・バス停の検索履歴リポジトリの実装
 */
class StationHistoryRepositoryImpl(
    private val stationDao: DataBase,
    private val stopDataPrefs: SharedPreferences,
    private val context: Context
) : StationHistoryRepository {

    override fun saveStationHistory(model: StopModel, type: HistoryType): Completable {
        return stationDao.stationHistoryDao().upsert(model.toSearchHistoryEntity(type))
    }

    override fun removeStationHistory(model: StopModel, type: HistoryType): Completable {
        // The station flag comes from the runtime type: a StationModel is a station and any other
        // StopModel a bus stop, matching the stationFlag that getHistory reads back.
        return stationDao.stationHistoryDao().deleteAt(model.id, model is StationModel, type.key)
    }

    override fun getHistory(type: HistoryType): Single<List<StopModel>> {
        return stationDao.stationHistoryDao().getAllAt(type.key).map { histories ->
            // 新しい順に、保存済みの駅・バス停データから復元できたものだけを返す
            val stations = provideStationData(stopDataPrefs.getString("ALL_STATION_DATA", null))
            val busStops = provideBusStopData(stopDataPrefs.getString("ALL_BUS_STOP_DATA", null))
            // Rows are sorted newest first by updatedAt. Ids are compared as strings, so station
            // id 42 matches history id "42". A row with no match, or any row when its cache is
            // null, is dropped by mapNotNull.
            histories.sortedByDescending { it.updatedAt }.mapNotNull { history ->
                if (history.stationFlag) {
                    stations?.find { it.id.toString() == history.id }?.toStationModel(context)
                } else {
                    busStops?.find { it.id.toString() == history.id }?.toStopModel()
                }
            }
        }
    }
}
