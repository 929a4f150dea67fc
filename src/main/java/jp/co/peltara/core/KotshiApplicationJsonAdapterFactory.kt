package jp.co.peltara.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import jp.co.peltara.data.remote.entity.*
import java.lang.reflect.Type

/**
 * ApplicationJsonAdapterFactory の実体。data/remote/entity の Kotshi*JsonAdapter をクラスごとに返す
 */
internal object KotshiApplicationJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is Class<*>) return null
        return when (type) {
            AllStationEntity::class.java -> KotshiAllStationEntityJsonAdapter(moshi)
            AllStopEntity::class.java -> KotshiAllStopEntityJsonAdapter(moshi)
            CurrentInfoEntity::class.java -> KotshiCurrentInfoEntityJsonAdapter(moshi)
            EquipmentServiceEntity::class.java -> KotshiEquipmentServiceEntityJsonAdapter(moshi)
            FunContentListEntity::class.java -> KotshiFunContentListEntityJsonAdapter(moshi)
            IGMediaListEntity::class.java -> KotshiIGMediaListEntityJsonAdapter(moshi)
            LineEntity::class.java -> KotshiLineEntityJsonAdapter(moshi)
            MediaEntity::class.java -> KotshiMediaEntityJsonAdapter(moshi)
            NoticeListEntity::class.java -> KotshiNoticeListEntityJsonAdapter(moshi)
            OdekakeDetailEntity::class.java -> KotshiOdekakeDetailEntityJsonAdapter(moshi)
            OdekakeKindEntity::class.java -> KotshiOdekakeKindEntityJsonAdapter(moshi)
            OdekakeKindListEntity::class.java -> KotshiOdekakeKindListEntityJsonAdapter(moshi)
            OdekakeSearchResultEntity::class.java -> KotshiOdekakeSearchResultEntityJsonAdapter(moshi)
            SpotEntity::class.java -> KotshiSpotEntityJsonAdapter(moshi)
            StationEntity::class.java -> KotshiStationEntityJsonAdapter(moshi)
            StationInfoEntity::class.java -> KotshiStationInfoEntityJsonAdapter(moshi)
            StationLineEntity::class.java -> KotshiStationLineEntityJsonAdapter(moshi)
            StationLineListEntity::class.java -> KotshiStationLineListEntityJsonAdapter(moshi)
            StationLineSimpleEntity::class.java -> KotshiStationLineSimpleEntityJsonAdapter(moshi)
            StationObjectEntity::class.java -> KotshiStationObjectEntityJsonAdapter(moshi)
            StationStopEntity::class.java -> KotshiStationStopEntityJsonAdapter(moshi)
            StationStopItemEntity::class.java -> KotshiStationStopItemEntityJsonAdapter(moshi)
            StationStopRouteSearchEntity::class.java -> KotshiStationStopRouteSearchEntityJsonAdapter(moshi)
            StationTimeTableUrlEntity::class.java -> KotshiStationTimeTableUrlEntityJsonAdapter(moshi)
            StationTimetableEntity::class.java -> KotshiStationTimetableEntityJsonAdapter(moshi)
            StopEntity::class.java -> KotshiStopEntityJsonAdapter(moshi)
            StopInfoEntity::class.java -> KotshiStopInfoEntityJsonAdapter(moshi)
            StopInitialEntity::class.java -> KotshiStopInitialEntityJsonAdapter(moshi)
            StopPoleListEntity::class.java -> KotshiStopPoleListEntityJsonAdapter(moshi)
            TaxiInfoEntity::class.java -> KotshiTaxiInfoEntityJsonAdapter(moshi)
            CarouselMediaEntity::class.java -> KotshiCarouselMediaEntityJsonAdapter()
            CmsInfoEntry::class.java -> KotshiCmsInfoEntryJsonAdapter()
            CurrentInfoPositionEntity::class.java -> KotshiCurrentInfoPositionEntityJsonAdapter()
            CurrentInfoTimetableEntity::class.java -> KotshiCurrentInfoTimetableEntityJsonAdapter()
            DisplayLineEntity::class.java -> KotshiDisplayLineEntityJsonAdapter()
            FacilityEntity::class.java -> KotshiFacilityEntityJsonAdapter()
            ForecastEntity::class.java -> KotshiForecastEntityJsonAdapter()
            FunContentEntity::class.java -> KotshiFunContentEntityJsonAdapter()
            GenreEntity::class.java -> KotshiGenreEntityJsonAdapter()
            InfoEntity::class.java -> KotshiInfoEntityJsonAdapter()
            LastUpdatedDateEntity::class.java -> KotshiLastUpdatedDateEntityJsonAdapter()
            LineDirectionEntity::class.java -> KotshiLineDirectionEntityJsonAdapter()
            NearestStationEntity::class.java -> KotshiNearestStationEntityJsonAdapter()
            SettingEntity::class.java -> KotshiSettingEntityJsonAdapter()
            SimpleStationEntity::class.java -> KotshiSimpleStationEntityJsonAdapter()
            SpotImageEntity::class.java -> KotshiSpotImageEntityJsonAdapter()
            StationLineDirectionEntity::class.java -> KotshiStationLineDirectionEntityJsonAdapter()
            StationNumberEntity::class.java -> KotshiStationNumberEntityJsonAdapter()
            StationOtherInfoEntity::class.java -> KotshiStationOtherInfoEntityJsonAdapter()
            StationUpdatedDateEntity::class.java -> KotshiStationUpdatedDateEntityJsonAdapter()
            StopAllUpdatedDateEntity::class.java -> KotshiStopAllUpdatedDateEntityJsonAdapter()
            StopPoleEntity::class.java -> KotshiStopPoleEntityJsonAdapter()
            TimetableEntity::class.java -> KotshiTimetableEntityJsonAdapter()
            TransitionEntity::class.java -> KotshiTransitionEntityJsonAdapter()
            else -> null
        }
    }
}
