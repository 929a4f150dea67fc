/*
 * Converts station JSON objects with the keys id, name and name_kana to and from
 * SimpleStationEntity, using Moshi's streaming reader and writer. fromJson collects each key into
 * a nullable local and skips unknown keys. It then throws one combined error if any of the three
 * is still null. toJson writes the same three keys in a fixed order, and OPTIONS ties each key to
 * the when-branch index that stores it.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiSimpleStationEntityJsonAdapter : NamedJsonAdapter<SimpleStationEntity>(
        "KotshiJsonAdapter(SimpleStationEntity)") {

    override fun toJson(writer: JsonWriter, value: SimpleStationEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("name")
        writer.value(value.name)
        writer.name("name_kana")
        writer.value(value.nameKana)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SimpleStationEntity? {
        // A JSON null for the whole object is consumed and returned as null, not treated as an
        // error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var nameKana: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // An explicit null value is skipped, so the local stays null and is reported as
                // missing below, just like an absent key; a repeated key overwrites the earlier
                // value.
                0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else id = reader.nextInt()
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else name = reader.nextString()
                2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        nameKana = reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every missing field appends to one shared message, so a single exception names all of
        // them; for example, an object holding only id reports both name and nameKana.
        var result: StringBuilder? = null
        if (id == null) result = KotshiUtils.appendNullableError(result, "id", "id")
        if (name == null) result = KotshiUtils.appendNullableError(result, "name", "name")
        if (nameKana == null) result = KotshiUtils.appendNullableError(result, "nameKana", "name_kana")
        if (result != null) {
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }
        // These casts cannot fail, because the check above threw whenever any of the three locals
        // was null.
        return SimpleStationEntity(
                id = id as Int,
                name = name as String,
                nameKana = nameKana as String
        )
    }

    private companion object {
        /**
         * selectName returns the position of a matched key in this list, so this order must match
         * the branch numbers 0 to 2 in fromJson.
         */
        @JvmStatic
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("id", "name", "name_kana")
    }
}
