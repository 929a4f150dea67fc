package jp.co.peltara.domain.repository

import io.reactivex.Single
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel

/**
 * lineId may be null in getLineDirections. The nearby search distance is stored as a Float, while
 * searchStopsByGeo takes a Double, so callers convert. checkPeltaraLine and the distance getter and
 * setter are synchronous; the rest return Single.
 */
interface StationRepository {

    /**
     * 全て駅一覧を取得
     */
    fun getAllStation(): Single<AllStationModel>

    /**
     * 路線の方面を取得
     */
    fun getLineDirections(stationId: Int, lineId: Int?): Single<List<LineDirectionModel>>

    /**
     * ローカルのデータを取得
     */
    fun getLocalAllStationCache(): Single<AllStationModel>

    /**
     * ステーション更新の時間をチェック
     */
    fun checkStationUpdate(): Single<Long>

    /**
     * 周辺駅・停留所検索の範囲を保存
     */
    fun setDistanceSearchNearbyStationStop(distance: Float)

    /**
     * 周辺駅・停留所検索の範囲を返す
     */
    fun getDistanceSearchNearbyStationStop(): Float

    /**
     * 登録できる全ステーションのキャッシュを取得
     */
    fun getLocalCanRegisterStationCache(): Single<AllStationModel>

    /**
     * 登録できる全ステーションを取得
     */
    fun getAllStationCanRegister(): Single<AllStationModel>

    /**
     * 阪急線を持っているかをチェック
     */
    fun checkPeltaraLine(stationModel: StationModel): Boolean

    /**
     * クエリから対応停留所を取得
     */
    fun searchStopsByQuery(query: String): Single<List<StopModel>>

    /**
     * 緯度、経度から対応停留所を取得
     */
    fun searchStopsByGeo(latitude: Double, longitude: Double, distance: Double): Single<List<StopModel>>

    /**
     * クエリから経路検索対応駅を取得
     */
    fun searchRouteStopsByQuery(query: String): Single<List<StopModel>>

    /**
     * 駅の情報を取得して返す
     */
    fun getStationInformation(stationModel: StationModel): Single<StationInformationModel>

}
