/*
 * A line with its stations; ic is marked transient, so Java serialization of a LineModel leaves
 * the drawable out.
 */
package jp.co.peltara.domain.model

import android.graphics.drawable.LayerDrawable
import java.io.Serializable

data class LineModel(
    val id: Int,
    val name: String,
    @Transient val ic: LayerDrawable,
    val stations: List<StationModel>
) : Serializable
