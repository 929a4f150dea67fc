/*
 * Converts between saved route endpoints and domain stops. toMyRouteEntity flattens each
 * RouteModel endpoint into a PointEntity that records whether it was a station and which line or
 * bus pole it belongs to. toStopModel reverses this against lookup data the caller supplies.
 */
package jp.co.peltara.data.mapper

import android.content.Context

import jp.co.peltara.data.local.database.entity.MyRouteEntity
import jp.co.peltara.data.local.database.entity.PointEntity
import jp.co.peltara.data.local.database.entity.RouteEntity
import jp.co.peltara.data.remote.entity.AllStationEntity
import jp.co.peltara.data.remote.entity.LineEntity
import jp.co.peltara.data.remote.entity.StationEntity
import jp.co.peltara.data.remote.entity.StopEntity
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel

/**
 * Returns the matching stop model paired with its ekitanRouteCode, or null in both slots when
 * nothing matches. pointId is parsed with toInt, so a non-numeric id throws NumberFormatException.
 */
fun PointEntity.toStopModel(
    context: Context,
    allStation: AllStationEntity?,
    stationData: List<StationEntity>?,
    busStopData: List<StopEntity>?
): Pair<StopModel?, String?> =
    when (pointStateFlag) {
        true -> {
            // Regular lines come before extraLines, so find prefers a regular line when both share
            // an id. A null allStation or lines list leaves this null and forces the fallback
            // below.
            val mergedLineList: MutableList<LineEntity>? =
                allStation?.lines?.toMutableList()?.apply { addAll(allStation?.extraLines ?: emptyList()) }

            val targetLine = mergedLineList?.find { line -> line.id.toString() == lineId }
            val targetStationEntity =
                targetLine?.stations?.find { station -> station.id == pointId.toInt() }
            // The Pair is never null, so the elvis branch runs only when no station was found on a
            // line.
            targetStationEntity?.run {
                Pair(toStationModel(context), this.ekitanRouteCode)
            } ?: kotlin.run {
                // Station is not on any known line; fall back to the plain station list
                val targetNoUseLineStationEntity =
                    stationData?.find { station -> station.id == pointId.toInt() }
                Pair(
                    targetNoUseLineStationEntity?.toStationModelForNoLine(context),
                    targetNoUseLineStationEntity?.ekitanRouteCode
                )
            }
        }

        // Bus stops ignore lineId and are matched by pointId alone.
        false -> {
            val station = busStopData?.find { it.id == pointId.toInt() }
            Pair(station?.toStopModel(), station?.ekitanRouteCode)
        }
    }


/**
 * Stations store their line direction's lineId and bus stops their pole id. Any other stop gets an
 * empty lineId with pointStateFlag false. A null lineDirection or pole becomes the text "null"
 * through Kotlin's nullable toString.
 */
fun RouteModel.toMyRouteEntity() =
    MyRouteEntity(
        route = RouteEntity(
            startPoint =
            PointEntity(
                pointId = startPoint.id.toString(),
                pointStateFlag = startPoint is StationModel,
                lineId = when (startPoint) {
                    is StationModel -> (startPoint as StationModel).lineDirection?.lineId.toString()
                    is BusStopModel -> {
                        (startPoint as BusStopModel).pole?.id.toString()
                    }

                    else -> ""
                }
            ),
            endPoint = PointEntity(
                pointId = goalPoint.id.toString(),
                pointStateFlag = goalPoint is StationModel,
                lineId = when (goalPoint) {
                    is StationModel -> (goalPoint as StationModel).lineDirection?.lineId.toString()
                    is BusStopModel -> {
                        (goalPoint as BusStopModel).pole?.id.toString()
                    }

                    else -> ""
                }
            )
        )
    )
