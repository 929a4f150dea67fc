/*
 * Serializes FunContentEntity as a JSON object holding name, url and icon_url, and rebuilds it
 * from one. All three values are required strings. fromJson gathers them in any key order, ignores
 * unknown keys, and after the object closes throws a single JsonDataException listing each value
 * still missing. toJson writes the keys in the order name, url, icon_url, which need not match the
 * order in which fromJson receives them.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiFunContentEntityJsonAdapter :
    NamedJsonAdapter<FunContentEntity>("KotshiJsonAdapter(FunContentEntity)") {
    override fun toJson(writer: JsonWriter, value_: FunContentEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value(value_.name)
        writer.name("url")
        writer.value(value_.url)
        writer.name("icon_url")
        writer.value(value_.iconUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FunContentEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var name: kotlin.String? = null
        var url: kotlin.String? = null
        var iconUrl: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Skipping a JSON null keeps the field null, so a null value and an omitted
                    // key fail the same later check.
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
                        url = reader.nextString()
                    }
                }

                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        iconUrl = reader.nextString()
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
        // The builder stays null until a check fails. For example, input with only name produces
        // one error naming url and icon_url, followed by the reader path.
        var errorBuilder: StringBuilder? = null
        if (name == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "name", "name")
        }
        if (url == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "url", "url")
        }
        if (iconUrl == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "iconUrl", "icon_url")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Every field was checked for null above, so these assertions never throw.
        return FunContentEntity(
            name = name!!,
            url = url!!,
            iconUrl = iconUrl!!,
        )
    }

    private companion object {
        private val _optionsHolder: JsonReader.Options =
                JsonReader.Options.of("name", "url", "icon_url")

        /**
         * The indices 0, 1 and 2 that selectName returns follow the order of the names in
         * _optionsHolder, so reordering the names requires changing the when branches to match.
         */
        val options get() : JsonReader.Options = _optionsHolder

    }

}
