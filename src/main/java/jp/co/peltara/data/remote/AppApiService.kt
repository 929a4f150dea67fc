package jp.co.peltara.data.remote

import io.reactivex.Single
import jp.co.peltara.data.remote.entity.AllStationEntity
import jp.co.peltara.data.remote.entity.AllStopEntity
import jp.co.peltara.data.remote.entity.FunContentListEntity
import jp.co.peltara.data.remote.entity.IGMediaListEntity
import jp.co.peltara.data.remote.entity.NoticeListEntity
import jp.co.peltara.data.remote.entity.OdekakeDetailEntity
import jp.co.peltara.data.remote.entity.OdekakeKindListEntity
import jp.co.peltara.data.remote.entity.OdekakeSearchResultEntity
import jp.co.peltara.data.remote.entity.SettingEntity
import jp.co.peltara.data.remote.entity.StationInfoEntity
import jp.co.peltara.data.remote.entity.StationLineListEntity
import jp.co.peltara.data.remote.entity.StationStopEntity
import jp.co.peltara.data.remote.entity.StationStopRouteSearchEntity
import jp.co.peltara.data.remote.entity.StationUpdatedDateEntity
import jp.co.peltara.data.remote.entity.StopAllUpdatedDateEntity
import jp.co.peltara.data.remote.entity.StopInfoEntity
import jp.co.peltara.data.remote.entity.StopPoleListEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app's API, created by RepositoryProvider. Lists are sent as repeated query values.
 */
interface AppApiService {
    @GET("api/stops")
    fun getStopAll(): Single<AllStopEntity>

    @GET("api/stops/poles")
    fun getStopPoleList(@Query("stop_id") stopId: Int): Single<StopPoleListEntity>

    @GET("api/stops/updated_date")
    fun getStopAllUpdatedDate(): Single<StopAllUpdatedDateEntity>

    @GET("api/stops/info")
    fun searchStop(@Query("stop_id") stopId: Int, @Query("pole_id") poleId: Int?): Single<StopInfoEntity>

    @GET("api/setting")
    fun getSetting(): Single<SettingEntity>

    @GET("api/notices")
    fun getNoticeList(): Single<NoticeListEntity>

    @GET("api/ig_media")
    fun getIgMediaList(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<IGMediaListEntity>

    @GET("api/fun_contents")
    fun getFunContent(): Single<FunContentListEntity>

    @GET("api/stations")
    fun getStationAll(): Single<AllStationEntity>

    @GET("api/stations/search")
    fun searchStationStop(
        @Query("query") query: String?,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("distance") distance: Double? = null,
    ): Single<StationStopEntity>

    @GET("api/stations/lines")
    fun getStationLineList(@Query("station_id") stationId: Int, @Query("line_id") lineId: Int?): Single<StationLineListEntity>

    @GET("api/stations/updated_date")
    fun getStationUpdatedDate(): Single<StationUpdatedDateEntity>

    @GET("api/route_points/search")
    fun searchStationStopRoute(@Query("query") query: String): Single<StationStopRouteSearchEntity>

    @GET("api/stations/info")
    fun getStation(@Query("station_id") stationId: Int, @Query("direction") direction: Int?): Single<StationInfoEntity>

    @GET("api/odekake/search")
    fun searchOdekake(
        @Query("genre") genre: List<String>? = null,
        @Query("line") line: List<String>? = null,
        @Query("spot_id") spotID: List<String>? = null,
        @Query("favorite") favorite: Boolean? = null,
        @Query("keyword") keyword: String? = null,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Single<OdekakeSearchResultEntity>

    @GET("api/odekake/kinds")
    fun getOdekakeKindList(): Single<OdekakeKindListEntity>

    @GET("api/odekake/detail")
    fun getOdekakeDetail(@Query("spot_id") spotId: String): Single<OdekakeDetailEntity>
}
