/*
 * Converts StationStopEntity to and from a JSON object holding two arrays, stations and stops.
 * Each array is handled by a list adapter obtained once from the Moshi instance passed to the
 * constructor, so element parsing depends on the adapters Moshi has for StationEntity and
 * StopEntity. Both lists are required. A missing key, or a null result from a list adapter, ends
 * in a JsonDataException that names each absent list.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantExplicitType", "RedundantNullableReturnType", "LongLine")
public class KotshiStationStopEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationStopEntity>("KotshiJsonAdapter(StationStopEntity)") {
    /**
     * Both list adapters are resolved at construction and reused on every call.
     */
    private val stationEntityListAdapter: JsonAdapter<List<StationEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StationEntity::class.java))

    private val stopEntityListAdapter: JsonAdapter<List<StopEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StopEntity::class.java))

    override fun toJson(writer: JsonWriter, value: StationStopEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("stations")
        // stations is written before stops, but the reader matches by key and does not depend on
        // this order.
        stationEntityListAdapter.toJson(writer, value.stations)
        writer.name("stops")
        stopEntityListAdapter.toJson(writer, value.stops)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationStopEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var stations_: List<StationEntity>? = null
        var stops_: List<StopEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The list adapter consumes the whole array; any null it returns is reported
                    // by the check after endObject.
                    stations_ = stationEntityListAdapter.fromJson(reader)
                }

                1 -> {
                    stops_ = stopEntityListAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys outside options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // For {"stations": []} only stops is appended, so the message names just that key. An
        // empty array counts as a present list.
        var _error: StringBuilder? = null
        if (stations_ == null) {
            _error = _error.appendNullableError("stations", "stations")
        }
        if (stops_ == null) {
            _error = _error.appendNullableError("stops", "stops")
        }
        if (_error != null) {
            _error.append(" (at path ${reader.path})")
            throw JsonDataException(_error.toString())
        }
        return StationStopEntity(
                stations = stations_!!,
                stops = stops_!!
                )
    }

    private companion object {
        /**
         * Index 0 maps to stations and index 1 maps to stops in fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of("stations",
                "stops")
    }
}
