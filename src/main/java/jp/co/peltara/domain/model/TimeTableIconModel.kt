/*
 * Holds the label text and background drawable that createTimeTableIcon produces.
 */
package jp.co.peltara.domain.model

import android.graphics.drawable.Drawable

data class TimeTableIconModel(
  val text: String,
  val background: Drawable
)
