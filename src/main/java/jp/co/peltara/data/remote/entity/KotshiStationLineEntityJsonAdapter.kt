/*
 * Converts a StationLineEntity to and from a JSON object with snake_case keys. toJson writes the
 * eight properties in a fixed order and hands the direction list and the previous and next
 * stations to adapters taken from the Moshi instance given at construction. fromJson reads the
 * object once and keeps each known value in a local. It then checks that id, name, border_color
 * and fill_color were found before building the entity; the other four properties may stay null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiStationLineEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationLineEntity>("KotshiJsonAdapter(StationLineEntity)") {

    /**
     * Resolved once per adapter from the supplied Moshi and reused by both toJson and fromJson for
     * line_directions, a list of StationLineDirectionEntity.
     */
    private val stationLineDirectionEntityListAdapter: JsonAdapter<List<StationLineDirectionEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StationLineDirectionEntity::class.java))
    /**
     * Shared by prev_station and next_station, which have the same type.
     */
    private val simpleStationEntityAdapter: JsonAdapter<SimpleStationEntity> = moshi.adapter(SimpleStationEntity::class.java)

    override fun toJson(writer: JsonWriter, value: StationLineEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("name")
        writer.value(value.name)
        writer.name("border_color")
        writer.value(value.borderColor)
        writer.name("fill_color")
        writer.value(value.fillColor)
        writer.name("station_number")
        writer.value(value.stationNo)
        writer.name("line_directions")
        stationLineDirectionEntityListAdapter.toJson(writer, value.lineDirections)
        writer.name("prev_station")
        simpleStationEntityAdapter.toJson(writer, value.prevStation)
        writer.name("next_station")
        simpleStationEntityAdapter.toJson(writer, value.nextStation)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationLineEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null is consumed and gives a null entity rather than an error.
            return reader.nextNull<StationLineEntity>()
        }

        reader.beginObject()
        var idResult: Int = 0
        // An Int cannot be null, so this flag, not idResult, records whether id was read; an
        // explicit 0 in the input still counts as present.
        var isSetIdResult: Boolean = false
        var nameResult: String? = null
        var borderColorResult: String? = null
        var fillColorResult: String? = null
        var stationNoResult: String? = null
        var lineDirectionsResult: List<StationLineDirectionEntity>? = null
        var prevStationResult: SimpleStationEntity? = null
        var nextStationResult: SimpleStationEntity? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in OPTIONS, so the branch numbers must follow
            // that key order; -1 means the key is not listed. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // A JSON null is skipped and the field stays as if the key were absent, so a
                    // null id later fails the required check.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        idResult = reader.nextInt()
                        isSetIdResult = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        nameResult = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        borderColorResult = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        fillColorResult = reader.nextString()
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        stationNoResult = reader.nextString()
                    }
                }
                // Nested values go straight to the delegates, so their null handling and their
                // errors come from those adapters.
                5 -> lineDirectionsResult = stationLineDirectionEntityListAdapter.fromJson(reader)
                6 -> prevStationResult = simpleStationEntityAdapter.fromJson(reader)
                7 -> nextStationResult = simpleStationEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: StationLineEntity? = null
        // Missing required fields are collected into one message so a single exception names all
        // of them; for example, {"id":3,"name":"A"} reports both borderColor and fillColor.
        var errorBuilder: StringBuilder? = null
        if (!isSetIdResult) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "id", "id")
        }
        if (nameResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "name", "name")
        }
        if (borderColorResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "borderColor", "border_color")
        }
        if (fillColorResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "fillColor", "fill_color")
        }
        if (errorBuilder != null) {
            // The reader's path is appended so the message shows where this object sits in the
            // document.
            errorBuilder!!.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The !! unwraps cannot fail here because every required value was checked above.
        result = StationLineEntity(id = idResult, name = nameResult!!, borderColor = borderColorResult!!, fillColor = fillColorResult!!, stationNo = stationNoResult, lineDirections = lineDirectionsResult, prevStation = prevStationResult, nextStation = nextStationResult)
        return result
    }

    companion object {
        /**
         * The key order fixes the index that each fromJson branch matches on.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("id", "name", "border_color", "fill_color", "station_number", "line_directions", "prev_station", "next_station")
    }
}
