/*
 * Converts remote station data into StationModel objects with number icons, and converts stop
 * models to and from the MyStopEntity rows that hold a saved stop. Stations and bus stops fill the
 * same row fields differently: stations keep their line and direction, while bus stops put their
 * pole into the direction fields and leave the line empty. Reading a row back through
 * toStationModel(context, mySpot) turns missing or unparsable ids into 0.
 */
package jp.co.peltara.data.mapper

import android.content.Context

import jp.co.peltara.data.local.database.entity.MyStopEntity
import jp.co.peltara.data.remote.entity.StationEntity
import jp.co.peltara.data.remote.entity.StationLineDirectionEntity
import jp.co.peltara.data.remote.entity.StationNumberEntity
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.createStationIcon

/**
 * A missing stationNumber passes null for both the number and its color to createStationIcon.
 */
fun StationEntity.toStationModel(context: Context): StationModel = StationModel(
    id = this.id,
    name = this.name,
    kana = this.nameKana,
    icon = createStationIcon(context, this.stationNumber?.value, this.stationNumber?.color)
)

// 駅番号の色を使わずにアイコンを作る
fun StationEntity.toStationModelForNoLine(context: Context): StationModel = StationModel(
    id = this.id,
    name = this.name,
    kana = this.nameKana,
    icon = createStationIcon(context, this.stationNumber?.value, null)
)

/**
 * Takes the number and the starting color from the first entry, so an empty list throws
 * NoSuchElementException.
 */
fun StationEntity.toStationModel(context: Context, stationNumberList: List<StationNumberEntity>): StationModel {
    val value = stationNumberList.first().value
    var color = stationNumberList.first().color
    // When the first number is null the color check is skipped and the first entry's color is kept
    // as is.
    if (value != null) {
        // 色が揃っていない場合は色を付けない
        stationNumberList.forEach {
            // For colors [red, red, blue] the third entry clears color to null, and once null it
            // stays null.
            if(color != it.color) {
                color = null
            }
        }
    }
    return StationModel(
        id = this.id,
        name = this.name,
        kana = this.nameKana,
        icon = createStationIcon(context, value, color)
    )
}

/**
 * A missing lineId becomes 0, and a directionId that does not parse as an integer, such as an
 * empty string, becomes 0.
 */
fun StationEntity.toStationModel(context: Context, mySpot: MyStopEntity): StationModel = StationModel(
    id = this.id,
    name = this.name,
    kana = this.nameKana,
    icon = createStationIcon(context, this.stationNumber.value, this.stationNumber.color),
    lineDirection = LineDirectionModel(
        lineId = mySpot.lineId?.toInt() ?: 0,
        lineName = mySpot.lineName.orEmpty(),
        directionId = mySpot.directionId.toIntOrNull() ?: 0,
        directionName = mySpot.directionName
    )
)

/**
 * A station without lineDirection stores empty direction strings and null line fields; a bus stop
 * without pole stores empty direction strings.
 */
fun StopModel.toMyStopEntity(): MyStopEntity = if (this is StationModel) {
    MyStopEntity(
        id = id.toString(),
        stationFlag = true,
        directionId = this.lineDirection?.directionId?.toString() ?: "",
        directionName = this.lineDirection?.directionName ?: "",
        lineId = this.lineDirection?.lineId?.toString(),
        lineName = this.lineDirection?.lineName
    )
} else if (this is BusStopModel) {
    MyStopEntity(
        id = id.toString(),
        stationFlag = false,
        directionId = this.pole?.id?.toString() ?: "",
        directionName = this.pole?.name ?: ""
    )
} else {
    // Any other StopModel subtype is rejected, with the AppException's string form as the message.
    throw IllegalStateException(AppException(AppErrorModel.ERROR_UNKNOWN).toString())
}

/**
 * A null trainPositionLineId becomes 0.
 */
fun StationLineDirectionEntity.toLineDirectionModel(lineId: Int, lineName: String): LineDirectionModel {
    return LineDirectionModel(
        lineId = lineId,
        lineName = lineName,
        directionId = this.id,
        directionName = this.name,
        trainPositionLineId = this.trainPositionLineId ?: 0
    )
}
