/*
 * Converts a StationLineSimpleEntity to and from a JSON object with the keys id, name and
 * line_directions. toJson writes all three in that order. fromJson reads the keys in any order and
 * skips unknown ones. It requires id and name, while the direction list, handled by a delegate
 * adapter from the supplied Moshi, may be absent.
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

class KotshiStationLineSimpleEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationLineSimpleEntity>("KotshiJsonAdapter(StationLineSimpleEntity)") {

    private val stationLineDirectionEntityListAdapter: JsonAdapter<List<StationLineDirectionEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StationLineDirectionEntity::class.java))

    override fun toJson(writer: JsonWriter, value: StationLineSimpleEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("name")
        writer.value(value.name)
        writer.name("line_directions")
        stationLineDirectionEntityListAdapter.toJson(writer, value.lineDirections)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationLineSimpleEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null produces a null entity.
            return reader.nextNull<StationLineSimpleEntity>()
        }

        reader.beginObject()
        var idResult: Int = 0
        // Tracks whether id was read, because idResult starts at 0 and 0 is also a valid input
        // value.
        var isSetIdResult: Boolean = false
        var nameResult: String? = null
        var lineDirectionsResult: List<StationLineDirectionEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // A null id or name is skipped rather than stored, so it is reported as
                    // missing below.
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
                // Unlike id and name, a null or missing line_directions is allowed and left null.
                2 -> lineDirectionsResult = stationLineDirectionEntityListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: StationLineSimpleEntity? = null
        // All missing required fields go into one message before a single exception is thrown with
        // the reader's path; for example, {"name":"X"} alone reports only id.
        var errorBuilder: StringBuilder? = null
        if (!isSetIdResult) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "id", "id")
        }
        if (nameResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "name", "name")
        }
        if (errorBuilder != null) {
            errorBuilder!!.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Both !! unwraps hold because any missing value threw above.
        result = StationLineSimpleEntity(id = idResult, name = nameResult!!, lineDirections = lineDirectionsResult)
        return result
    }

    companion object {
        /**
         * Each key's index must match the branch numbers in fromJson.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("id", "name", "line_directions")
    }
}
