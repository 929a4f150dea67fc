/*
 * Holds one genre record read from JSON; the property names keep the snake_case keys, and both
 * dates stay unparsed strings.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class GenreEntity (
    @Json(name = "genre_id") val genre_id: String,
    // 言語コード
    @Json(name = "lang_cd") val lang_cd: String,
    @Json(name = "genre_name") val genre_name: String,
    // 表示順
    @Json(name = "display_order") val display_order: Int,
    @Json(name = "regist_date") val regist_date: String,
    @Json(name = "update_date") val update_date: String,
)
