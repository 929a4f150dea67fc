package jp.co.peltara.data.mapper

import android.content.Context

import jp.co.peltara.data.remote.entity.StopInfoEntity
import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StateModel
import jp.co.peltara.domain.model.TimeTableModel
import jp.co.peltara.domain.model.addUrlInfo
import jp.co.peltara.domain.model.createTimeTableIcon

/**
 * バス停の接近情報を表示用のモデルにする
 * 接近中のバスが無い場合は FINISH（バスの到着予定なし）
 */
fun StopInfoEntity.toBusStopInfoModel(context: Context, busStopModel: BusStopModel): BusStopInformationModel {
    val timeTable = this.currentInfo?.map {
        TimeTableModel(
            icon = createTimeTableIcon(context, it.timetable.courseName, BUS_ICON_COLOR),
            time = it.timetable.time,
            directionName = it.timetable.destination
        )
    } ?: listOf()

    return BusStopInformationModel(
        model = busStopModel.addUrlInfo(stop.timetableUrl, stop.suspendInfoUrl, stop.isSuspendInfoHighlighted),
        timeTable = timeTable,
        state = if (timeTable.isEmpty()) StateModel.FINISH else StateModel.NORMAL,
        poleCount = stop.poles.size
    )
}

private const val BUS_ICON_COLOR = "#707070"
