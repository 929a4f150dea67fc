/*
 * Converts a StationLineListEntity to and from a JSON object that holds a single lines array. The
 * array's elements are handled by a StationLineSimpleEntity list adapter taken from the Moshi
 * instance passed in.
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

class KotshiStationLineListEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationLineListEntity>("KotshiJsonAdapter(StationLineListEntity)") {

    private val stationLineSimpleEntityListAdapter: JsonAdapter<List<StationLineSimpleEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StationLineSimpleEntity::class.java))

    override fun toJson(writer: JsonWriter, value: StationLineListEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("lines")
        stationLineSimpleEntityListAdapter.toJson(writer, value.lines)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationLineListEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null gives a null result instead of an object.
            return reader.nextNull<StationLineListEntity>()
        }

        reader.beginObject()
        var linesResult: List<StationLineSimpleEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // The list adapter reads the whole array, and a repeated lines key replaces the
                // earlier list.
                0 -> linesResult = stationLineSimpleEntityListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: StationLineListEntity? = null
        var errorBuilder: StringBuilder? = null
        // lines is required. If the key is missing or the delegate returns null, a
        // JsonDataException with the reader's path is thrown; for example, {} fails while
        // {"lines":[]} gives an empty list.
        if (linesResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "lines", "lines")
        }
        if (errorBuilder != null) {
            errorBuilder!!.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // linesResult is non-null here because the check above throws otherwise.
        result = StationLineListEntity(lines = linesResult!!)
        return result
    }

    companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("lines")
    }
}
