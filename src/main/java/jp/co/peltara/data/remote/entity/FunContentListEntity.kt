/*
 * Wraps the fun_contents JSON array as a list of FunContentEntity items.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class FunContentListEntity (
    @Json(name = "fun_contents") val funContents: List<FunContentEntity>
)
