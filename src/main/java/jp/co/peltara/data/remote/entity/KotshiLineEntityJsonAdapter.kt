/*
 * Converts LineEntity objects to and from a JSON object, and the Moshi instance passed in supplies
 * the adapter for the nested station list. toJson writes the five keys in a fixed order. fromJson
 * collects each known key into a local variable, skips any keys it does not know, and then checks
 * that every required value arrived. Only if all five are present does it build the LineEntity. If
 * any are missing it throws once, naming all of them together, so output from toJson reads back
 * through fromJson.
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

// Kotshi JSON adapter for LineEntity.
// Wire keys: id, name, border_color, fill_color, stations.
class KotshiLineEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<LineEntity>("KotshiJsonAdapter(LineEntity)") {
    /**
     * This adapter is looked up once per instance and reused by both directions. Any custom
     * StationEntity handling registered on the Moshi instance therefore applies to the nested
     * list.
     */
    private val stationEntityListAdapter: JsonAdapter<List<StationEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StationEntity::class.java))

    /**
     * A null LineEntity becomes a JSON null and not an empty object, which mirrors the null check
     * at the top of fromJson.
     */
    override fun toJson(writer: JsonWriter, value: LineEntity?) {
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
        writer.name("stations")
        stationEntityListAdapter.toJson(writer, value.stations)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LineEntity? {
        // A JSON null in place of the whole object returns null without raising an error. The
        // missing-field checks below apply only to real objects.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<LineEntity>()
        }

        var _id: Int? = null
        var _idSet = false
        var _name: String? = null
        var _borderColor: String? = null
        var _fillColor: String? = null
        var _stations: List<StationEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any other key. The
            // branch numbers must therefore follow the order of the strings in options.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is consumed but leaves the local untouched. An explicit null
                    // therefore counts the same as an absent key and is reported below as missing.
                    // A later null for a repeated key does not clear an earlier value.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextInt throws if the number has a fraction or does not fit in an Int.
                        // For example, 1.5 fails here and not in the missing-field checks.
                        _id = reader.nextInt()
                        _idSet = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _name = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _borderColor = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _fillColor = reader.nextString()
                    }
                }
                4 -> {
                    // This key has no null check of its own, so a JSON null goes to the list
                    // adapter. Whatever that adapter returns is stored, and a null result is later
                    // reported as missing.
                    _stations = stationEntityListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the unknown name and its whole value, including any nested arrays or
                    // objects, are skipped so that the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var result: StringBuilder? = null
        // Every missing field is appended to the same builder instead of failing on the first one.
        // For example, {"id":1,"name":"A"} yields one exception that lists border_color,
        // fill_color and stations.
        if (!_idSet) result = KotshiUtils.appendNullableError(result, "id", "id")
        if (_name == null) result = KotshiUtils.appendNullableError(result, "name", "name")
        if (_borderColor == null) result = KotshiUtils.appendNullableError(result, "borderColor", "border_color")
        if (_fillColor == null) result = KotshiUtils.appendNullableError(result, "fillColor", "fill_color")
        if (_stations == null) result = KotshiUtils.appendNullableError(result, "stations", "stations")

        if (result != null) {
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }
        // Each !! here cannot fail, because the checks above have already thrown for any null.
        return LineEntity(
            id = _id!!,
            name = _name!!,
            borderColor = _borderColor!!,
            fillColor = _fillColor!!,
            stations = _stations!!
        )
    }

    private companion object {
        val options: JsonReader.Options = JsonReader.Options.of("id", "name", "border_color", "fill_color", "stations")
    }
}
