/*
 * Builds station values: it copies a StationModel with a new line direction, and turns a station
 * number into a rounded icon labelled with the number's letters above its digits.
 */
@file:JvmName("StationModelKt")

package jp.co.peltara.domain.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import jp.co.peltara.domain.R

fun StationModel.addLineDirection(lineDirection: LineDirectionModel) =
    StationModel(this.id, this.name, this.kana, this.icon, lineDirection)

/**
 * Collects uppercase A–Z letters, then a newline, then the digits, each in the order found;
 * everything else is dropped, so "T-12" gives "T\n12".
 */
fun String.toStationNo(): String {
    val sb = StringBuilder()
    val matchText = Regex("[A-Z]").findAll(this)
    val matchValue = Regex("[0-9]").findAll(this)
    for (item in matchText) sb.append(item.value)
    sb.append("\n")
    for (item in matchValue) sb.append(item.value)
    return sb.toString()
}

fun createStationIcon(context: Context, number: String?, color: String?): StationIcon? {
    if (number == null) return null
    val resource = context.resources
    val shape = GradientDrawable()
    shape.cornerRadius = resource.getDimension(R.dimen.ic_station_radius)
    // A null color falls back to the maroon resource, while stationColor stays null in the result.
    if (color != null) {
        shape.setColor(Color.parseColor(color))
    } else {
        shape.setColor(resource.getColor(R.color.maroon))
    }
    return StationIcon(
        stationNo = number.toStationNo(),
        stationColor = color,
        drawable = shape
    )
}
