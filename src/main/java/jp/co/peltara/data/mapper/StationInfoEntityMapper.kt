/*
 * Maps the station information response into domain models for display. toStationInformationModel
 * first resolves the station against the saved stop through StationObjectEntity.toStationModel. It
 * then uses the matched line and direction to pick timetable URLs, and maps the timetable, the
 * first forecast and the taxi transitions with the helper functions below.
 */
package jp.co.peltara.data.mapper

import android.content.Context

import jp.co.peltara.data.remote.entity.ForecastEntity
import jp.co.peltara.data.remote.entity.StationInfoEntity
import jp.co.peltara.data.remote.entity.StationObjectEntity
import jp.co.peltara.data.remote.entity.TimetableEntity
import jp.co.peltara.data.remote.entity.TransitionEntity
import jp.co.peltara.domain.model.ForeCastModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.StateModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.TaxiKindModel
import jp.co.peltara.domain.model.TaxiModel
import jp.co.peltara.domain.model.TimeTableModel
import jp.co.peltara.domain.model.TrainKindModel
import jp.co.peltara.domain.model.createTimeTableIcon

fun StationInfoEntity.toStationInformationModel(context: Context, model: StationModel): StationInformationModel {
    val station = this.station.toStationModel(context, model)
    var urlWeekday = ""
    var urlWeekend = ""
    // The resolved station always has a lineDirection, and its directionId is 0 when the saved
    // direction was not found, so URLs are looked up only for a matched direction and a non-empty
    // URL list.
    if ((station.lineDirection?.directionId!! > 0) && !this.stationTimetableUrls.isNullOrEmpty()) {
        // 該当する路線情報が無い場合は路線指定なし、それも無ければ先頭のものを使う
        val url = this.stationTimetableUrls.firstOrNull {
            it.displayLine != null && it.displayLine.id == station.lineDirection?.lineId
        } ?: this.stationTimetableUrls.firstOrNull {
            it.displayLine == null
        } ?: this.stationTimetableUrls.first()
        // Both URLs stay empty if the chosen entry has no direction with the stored direction name.
        val direction = url.lineDirections.firstOrNull { it.name == station.lineDirection?.directionName }
        urlWeekday = direction?.timetableUrlWeekday.orEmpty()
        urlWeekend = direction?.timetableUrlWeekend.orEmpty()
    }

    // A missing timetable or data list gives an empty list, not null.
    val timeTable = this.timetable?.data?.map {
        it.toTimeTableModel(context)
    } ?: listOf()

    // Only the first forecast is used; an empty forecasts list throws NoSuchElementException.
    val forecast = this.forecasts.first().toForecastModel()

    // Null when taxiInfo is null; otherwise each transition becomes one TaxiModel tagged with its
    // parent's kind.
    val taxi = this.taxiInfo?.flatMap { taxiInfo ->
        taxiInfo.transitions.map { transition ->
            transition.toTaxiModel(taxiInfo.kind)
        }
    }

    // A missing timetable state is passed to StateModel.of as an empty string.
    return StationInformationModel(
        model = station,
        timeTable = timeTable,
        state = StateModel.of(this.timetable?.state.orEmpty()),
        foreCastModel = forecast,
        taxiModel = taxi,
        timetableUrlWeekday = urlWeekday,
        timetableUrlWeekend = urlWeekend
    )
}

/**
 * Finds the saved line by lineId, then the saved direction within that line only. If myStop's
 * lineId is not among lines, line is null, so lineId, directionId and directionCount all become 0
 * and the names become empty, while lineCount still counts every line.
 */
fun StationObjectEntity.toStationModel(context: Context, myStop: StationModel): StationModel {
    val line = this.lines.find {
        myStop.lineDirection?.lineId == it.id
    }
    val dir = line?.run {
        this.lineDirections?.find {
            myStop.lineDirection?.directionId == it.id
        }
    }

    return StationModel(
        id = this.id,
        name = this.name,
        kana = this.nameKana,
        icon = null,
        lineDirection = LineDirectionModel(
            lineId = line?.id ?: 0,
            lineName = line?.name.orEmpty(),
            directionId = dir?.id ?: 0,
            directionName = dir?.name.orEmpty(),
            trainPositionLineId = dir?.trainPositionLineId ?: 0,
            lineCount = this.lines.size,
            directionCount = line?.lineDirections?.size ?: 0
        )
    )
}

/**
 * The train kind key decides both the icon's kind and its color; a null time becomes an empty
 * string.
 */
fun TimetableEntity.toTimeTableModel(context: Context): TimeTableModel {
    val train = TrainKindModel.of(this.trainKindKey)
    return TimeTableModel(
        icon = createTimeTableIcon(context, train.kind, train.color),
        time = this.time.orEmpty(),
        directionName = this.destination,
        homeNo = platform,
        operationNumber = operationNumber,
        trainKindKey = trainKindKey
    )
}

/**
 * Each temperature goes through toInt and gets a degree sign appended, so 21 is shown as 21°.
 */
fun ForecastEntity.toForecastModel(): ForeCastModel = ForeCastModel(
    iconUrl = this.weatherIconUrl,
    minTemperature = this.minTemperature.toInt().toString() + "°",
    maxTemperature = this.maxTemperature.toInt().toString() + "°"
)

fun TransitionEntity.toTaxiModel(kind: String): TaxiModel = TaxiModel(
    name = this.name,
    url = this.url,
    kind = TaxiKindModel.of(kind)
)
