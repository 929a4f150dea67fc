/*
 * Converts InfoEntity to and from a JSON object with the keys content, kind and url. fromJson
 * reads the three strings in any order and skips unknown keys and JSON nulls. After the object
 * closes, it requires content and kind but not url.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiInfoEntityJsonAdapter :
        NamedJsonAdapter<InfoEntity>(
                "KotshiJsonAdapter(InfoEntity)"
        ) {
    /**
     * Keys are written in the same order as the options table; url may hold null, which is passed
     * to writer.value as a null string.
     */
    override fun toJson(writer: JsonWriter, value: InfoEntity?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("content")
            writer.value(value.content)
            writer.name("kind")
            writer.value(value.kind)
            writer.name("url")
            writer.value(value.url)
            writer.endObject()
    }
    override fun fromJson(reader: JsonReader): InfoEntity? {
            if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
            }
            var content: String? = null
            var kind: String? = null
            // url stays null when its key is absent or null, and that null is passed to the entity
            // as is.
            var url: String? = null
            var error: StringBuilder? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            content = reader.nextString()
                    }
                    1 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            kind = reader.nextString()
                    }
                    // Index 2 matches the third name in options, so branch numbers and the options
                    // list must stay in step.
                    2 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            url = reader.nextString()
                    }
                    -1 -> {
                            reader.skipName()
                            reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Only content and kind are checked, so {"content":"a","kind":"b"} builds an entity
            // with a null url, while {"url":"x"} throws one exception naming both content and
            // kind.
            if (content == null) {
                    error = KotshiUtils.appendNullableError(error, "content", "content")
            }
            if (kind == null) {
                    error = KotshiUtils.appendNullableError(error, "kind", "kind")
            }
            // Errors are collected first and thrown once, so the !! assertions below never meet
            // null.
            if (error != null) throw JsonDataException("${error} (at path ${reader.path})")
            return InfoEntity(
                    content = content!!,
                    kind = kind!!,
                    url = url
            )
    }

    companion object {
            @JvmStatic
            private val options: JsonReader.Options = JsonReader.Options.of(
                    "content",
                    "kind",
                    "url"
            )
    }
}
