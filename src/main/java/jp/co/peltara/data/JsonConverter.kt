/*
 * Parses cached JSON strings into station and stop entities using Moshi configured with
 * ApplicationJsonAdapterFactory. Every function builds a fresh Moshi and adapter on each call.
 * Each returns null when the input is null and also when parsing throws, so a caller cannot tell a
 * missing cache from a malformed one.
 */
package jp.co.peltara.data

import com.squareup.moshi.Moshi
import jp.co.peltara.core.ApplicationJsonAdapterFactory
import com.squareup.moshi.Types

import jp.co.peltara.data.remote.entity.AllStationEntity
import jp.co.peltara.data.remote.entity.AllStopEntity
import jp.co.peltara.data.remote.entity.StationEntity
import jp.co.peltara.data.remote.entity.StopEntity

fun provideAllStationJsonCache(json: String?): AllStationEntity? {
    val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory)
        .build()
        .adapter(AllStationEntity::class.java)

    // runCatching turns any parse exception into null, so an input of "{" yields null instead of
    // throwing.
    return json?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
}

fun provideAllBusStopJsonCache(json: String?): AllStopEntity? {
    val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory)
        .build()
        .adapter(AllStopEntity::class.java)

    return json?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
}

fun provideBusStopData(json: String?): List<StopEntity>? {
    // The list type is built with Types.newParameterizedType because a plain class token cannot
    // carry the StopEntity element type at runtime.
    val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory)
        .build()
        .adapter<List<StopEntity>>(
            Types.newParameterizedType(
                List::class.java,
                StopEntity::class.java
            )
        )

    return json?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
}

fun provideStationData(json: String?): List<StationEntity>? {
    val adapter = Moshi.Builder().add(ApplicationJsonAdapterFactory)
        .build()
        .adapter<List<StationEntity>>(
            Types.newParameterizedType(
                List::class.java,
                StationEntity::class.java
            )
        )

    return json?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
}
