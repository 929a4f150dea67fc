package jp.co.peltara.domain.repository

import io.reactivex.Single
import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel

/**
 * checkPeltaraLine is synchronous while the other members return Single; the getLocal members read
 * the cache, and checkBusStopUpdate yields the latest update time as a Long.
 */
interface BusStopRepository {

    /**
     * 全てのバス停一覧を取得
     */
    fun getAllBusStops(): Single<List<BusStopModel>>

    /**
     * 阪急線を持っているかをチェック
     */
    fun checkPeltaraLine(busStopModel: BusStopModel): Boolean

    /**
     * バス停の情報を取得して返す
     */
    fun getBusStopInformation(busStopModel: BusStopModel): Single<BusStopInformationModel>

    /***** データキャッシュ　*****/

    /**
     * キャッシュから登録可能の全てバス停を取得して返す
     */
    fun getLocalAllBusStopCacheCanRegister(): Single<List<BusStopModel>>

    /**
     * 登録可能のバス停の一覧を取得して返す
     */
    fun getAllBusStopsCanRegister(): Single<List<BusStopModel>>

    /**
     * 最新のバス停更新の時間を取得して返す
     */
    fun checkBusStopUpdate(): Single<Long>

    /**
     * キャッシュから全てバス停を取得して返す
     */
    fun getLocalAllBusStopCache(): Single<List<BusStopModel>>

    /**
     * バス停の乗り場を取得して返す
     */
    fun getPoles(stopModel: BusStopModel): Single<List<PoleModel>>
}
