/*
 * Reads and writes StationOtherInfoEntity as a JSON object with two string keys, name and url. It
 * needs no Moshi instance because both values are read and written directly as strings. Parsing
 * collects the values by their key position in options and skips unknown keys. It throws one
 * JsonDataException naming every value that is missing or null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantExplicitType", "RedundantNullableReturnType", "LongLine")
public class KotshiStationOtherInfoEntityJsonAdapter() : NamedJsonAdapter<StationOtherInfoEntity>("KotshiJsonAdapter(StationOtherInfoEntity)") {
    override fun toJson(writer: JsonWriter, value: StationOtherInfoEntity?) {
        // A null entity is written as JSON null, mirroring the null handling in fromJson.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value(value.name)
        writer.name("url")
        writer.value(value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationOtherInfoEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var name_: String? = null
        var url_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped, leaving name_ null so that it counts as
                    // missing.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name_ = reader.nextString()
                    }
                }

                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        url_ = reader.nextString()
                    }
                }

                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // With both keys absent, as in {}, both are appended to one message before the exception
        // is thrown.
        var _error: StringBuilder? = null
        if (name_ == null) {
            _error = _error.appendNullableError("name", "name")
        }
        if (url_ == null) {
            _error = _error.appendNullableError("url", "url")
        }
        if (_error != null) {
            _error.append(" (at path ${reader.path})")
            throw JsonDataException(_error.toString())
        }
        return StationOtherInfoEntity(
                name = name_!!,
                url = url_!!
                )
    }

    private companion object {
        /**
         * Index 0 is name and index 1 is url, matching the branches in fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of("name",
                "url")
    }
}
