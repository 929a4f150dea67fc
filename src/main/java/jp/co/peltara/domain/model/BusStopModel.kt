/*
 * Describes a bus stop.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

/**
 * Only id, name, kana and initial are required. The optional pole, the URLs and the highlight flag
 * stay null or false until they are set.
 */
data class BusStopModel(
    override val id: Int,
    override val name: String,
    override val kana: String,
    val initial: String,
    val ekitanRouteCode: String? = null,
    val pole: PoleModel? = null,
    val timetableUrl: String? = null,
    val suspendInfoUrl: String? = null,
    val isSuspendInfoHighlighted: Boolean = false
) : Serializable, StopModel
