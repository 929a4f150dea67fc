/*
 * Pairs a station number and optional colour with its icon drawable.
 */
package jp.co.peltara.domain.model

import android.graphics.drawable.Drawable

data class StationIcon (val stationNo: String,
                        val stationColor: String?,
                        val drawable: Drawable)
