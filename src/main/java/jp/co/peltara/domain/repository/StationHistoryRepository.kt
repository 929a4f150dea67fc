/*
 * Declares saving, removing and reading stop history, each call scoped by a HistoryType; reads
 * return Single lists and writes return Completable.
 */
package jp.co.peltara.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StopModel

interface StationHistoryRepository {

    /**
     * 履歴を記録する
     */
    fun saveStationHistory(model: StopModel, type: HistoryType): Completable

    /**
     * 履歴を削除
     */
    fun removeStationHistory(model: StopModel, type: HistoryType): Completable

    /**
     * 履歴を取得
     */
    fun getHistory(type: HistoryType): Single<List<StopModel>>

}
