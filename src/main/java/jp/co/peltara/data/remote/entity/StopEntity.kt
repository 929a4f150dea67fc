/*
 * Maps one stop's JSON object: its id, name and kana reading, its nested poles, and two boolean
 * flags. The route code and both URLs are nullable, while the flags and the pole list are not.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StopEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "name_kana") val nameKana: String,
    @Json(name = "ekitan_route_code") val ekitanRouteCode: String?,
    @Json(name = "poles") val poles: List<StopPoleEntity>,
    @Json(name = "can_register_mine") val canRegisterMine: Boolean,
    @Json(name = "timetable_url") val timetableUrl: String?,
    @Json(name = "suspend_info_url") val suspendInfoUrl: String?,
    @Json(name = "is_suspend_info_highlighted") val isSuspendInfoHighlighted: Boolean,
)
