/*
 * Maps a station JSON object's id, name and kana reading onto Kotlin properties through Moshi.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class SimpleStationEntity (
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "name_kana")
        val nameKana: String
)
