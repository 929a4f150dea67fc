/*
 * A serializable station identity (id, name, kana) with an optional icon and line direction.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class StationModel(
    override val id: Int,
    override val name: String,
    override val kana: String,
    val icon: StationIcon? = null,
    val lineDirection: LineDirectionModel? = null,
) : Serializable, StopModel
