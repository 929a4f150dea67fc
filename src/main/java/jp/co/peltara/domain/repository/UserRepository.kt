/*
 * Declares synchronous storage of the initial state list and of the bus stop and station update
 * times.
 */
package jp.co.peltara.domain.repository

import jp.co.peltara.domain.model.InitStateModel

/**
 * getInitState may return null; the time getters return a non-null Long.
 */
interface UserRepository {

    /**
     * 初期状態の一覧を保存
     */
    fun saveInitState(list: List<InitStateModel>)

    /**
     * 初期状態の一覧を取得
     */
    fun getInitState(): List<InitStateModel>?

    /**
     * バス停更新の時間を保存
     */
    fun saveBusStopUpdateTime(time: Long)

    /**
     * バス停更新の時間をキャッシュから返す
     */
    fun getBusStopUpdateTime(): Long

    /**
     * ステーション更新の時間をキャッシュから返す
     */
    fun getStationUpdateTime(): Long

    /**
     * ステーション更新の時間を保存
     */
    fun saveStationUpdateTime(time: Long)

}
