/*
 * Builds a timetable badge from the given text and a rounded drawable filled with the given color.
 */
@file:JvmName("StopInformationModelKt")

package jp.co.peltara.domain.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import jp.co.peltara.domain.R

fun createTimeTableIcon(
  context: Context,
  text: String,
  color: String
): TimeTableIconModel {
  val resource = context.resources
  val shape = GradientDrawable()
  shape.cornerRadius = resource.getDimension(R.dimen.ic_time_table_radius)
  // The color must be a string that Color.parseColor accepts, or this throws.
  shape.setColor(Color.parseColor(color))
  return TimeTableIconModel(text, shape)
}
