/*
 * Converts a StationNumberEntity to and from a JSON object with two string keys, color and value,
 * and fromJson requires both. It needs no Moshi instance because it reads and writes only plain
 * strings.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiStationNumberEntityJsonAdapter : NamedJsonAdapter<StationNumberEntity>("KotshiJsonAdapter(StationNumberEntity)") {

    override fun toJson(writer: JsonWriter, value: StationNumberEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Both keys are always written, color first and then value.
        writer.beginObject()
        writer.name("color")
        writer.value(value.color)
        writer.name("value")
        writer.value(value.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationNumberEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null gives a null entity.
            return reader.nextNull<StationNumberEntity>()
        }

        reader.beginObject()
        var colorResult: String? = null
        var valueResult: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // A null value is skipped, so {"color":null,"value":"1"} is treated as a
                    // missing color and fails.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        colorResult = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        valueResult = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: StationNumberEntity? = null
        // Both checks run before anything is thrown, so the input {} names color and value in one
        // JsonDataException, followed by the reader's path.
        var errorBuilder: StringBuilder? = null
        if (colorResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "color", "color")
        }
        if (valueResult == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "value", "value")
        }
        if (errorBuilder != null) {
            errorBuilder!!.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The unwraps cannot fail, since any null threw above.
        result = StationNumberEntity(color = colorResult!!, value = valueResult!!)
        return result
    }

    companion object {
        /**
         * The key positions set the 0 and 1 branches in fromJson.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("color", "value")
    }
}
