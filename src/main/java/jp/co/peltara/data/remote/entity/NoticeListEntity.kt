/*
 * Groups the info list with two CmsInfoEntry lists, all decoded by Moshi.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class NoticeListEntity(
    @field:Json(name = "info")
    val info: List<InfoEntity>,
    @field:Json(name = "cms_emergency")
    val cms_emergency: List<CmsInfoEntry>,
    @field:Json(name = "cms_operation")
    val cms_operation: List<CmsInfoEntry>
)
