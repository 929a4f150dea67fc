/*
 * Converts LastUpdatedDateEntity to and from a JSON object whose single key, last_updated_at, maps
 * to the lastUpdatedAt property. fromJson skips unknown keys and requires a non-null string for
 * that key, throwing JsonDataException otherwise.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiLastUpdatedDateEntityJsonAdapter :
        NamedJsonAdapter<LastUpdatedDateEntity>(
                "KotshiJsonAdapter(LastUpdatedDateEntity)"
        ) {
    override fun toJson(writer: JsonWriter, value: LastUpdatedDateEntity?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("last_updated_at")
            writer.value(value.lastUpdatedAt)
            writer.endObject()
    }
    /**
     * A JSON null for the whole value returns null. A JSON null for the key is skipped, which
     * leaves lastUpdatedAt null and so reports it as missing.
     */
    override fun fromJson(reader: JsonReader): LastUpdatedDateEntity? {
            if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
            }
            var lastUpdatedAt: String? = null
            var error: StringBuilder? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            lastUpdatedAt = reader.nextString()
                    }
                    -1 -> {
                            // selectName leaves an unmatched key unread, so the name must be
                            // skipped before its value.
                            reader.skipName()
                            reader.skipValue()
                    }
                }
            }
            reader.endObject()
            if (lastUpdatedAt == null) {
                    // The error gives both the Kotlin property name and the JSON key, since they
                    // differ here.
                    error = KotshiUtils.appendNullableError(error, "lastUpdatedAt", "last_updated_at")
            }
            if (error != null) throw JsonDataException("${error} (at path ${reader.path})")
            return LastUpdatedDateEntity(
                    lastUpdatedAt = lastUpdatedAt!!
            )
    }

    companion object {
            @JvmStatic
            private val options: JsonReader.Options = JsonReader.Options.of("last_updated_at")
    }
}
