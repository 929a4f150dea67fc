/*
 * Reads and writes FacilityEntity as a JSON object with the keys name, icon_url and url. fromJson
 * collects the three strings in any order and skips unknown keys. It then checks that name and
 * icon_url were set before building the entity, while url may stay null. For a non-null value,
 * toJson emits all three keys in a fixed order, writing url as null when it is absent.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiFacilityEntityJsonAdapter : NamedJsonAdapter<FacilityEntity>("KotshiJsonAdapter(FacilityEntity)") {
    override fun toJson(writer: JsonWriter, value_: FacilityEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value(value_.name)
        writer.name("icon_url")
        writer.value(value_.iconUrl)
        writer.name("url")
        writer.value(value_.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FacilityEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var name: kotlin.String? = null
        var iconUrl: kotlin.String? = null
        var url: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is skipped rather than stored, so an explicit null and a missing
                    // key both leave the field null and are treated alike by the checks below.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        iconUrl = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        url = reader.nextString()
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
        // Missing required fields are gathered into one builder before anything is thrown. For
        // example, {"url":"x"} reports both name and icon_url in a single JsonDataException
        // instead of stopping at the first missing field.
        var errorBuilder: StringBuilder? = null
        if (name == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "name", "name")
        }
        if (iconUrl == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "iconUrl", "icon_url")
        }
        if (errorBuilder != null) {
            // Appends the reader's current path, taken after endObject, so the message locates the
            // failing object within the larger document being parsed.
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The !! assertions cannot fail here, because the null cases already threw above.
        return FacilityEntity(
            name = name!!,
            iconUrl = iconUrl!!,
            url = url,
        )
    }

    private companion object {
        private val _optionsHolder: JsonReader.Options =
                JsonReader.Options.of("name", "icon_url", "url")

        val options get() : JsonReader.Options = _optionsHolder

    }

}
