/*
 * Converts image JSON objects to and from SpotImageEntity with Moshi's streaming reader and
 * writer; SpotImageEntity is the element type of the spot's images list. fromJson requires
 * display_order and image_name and lets credit, regist_date and update_date stay null. Unknown
 * keys are skipped, and OPTIONS maps each key to its when-branch index.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiSpotImageEntityJsonAdapter : NamedJsonAdapter<SpotImageEntity>(
        "KotshiJsonAdapter(SpotImageEntity)") {

    override fun toJson(writer: JsonWriter, value: SpotImageEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("display_order")
        writer.value(value.display_order)
        writer.name("image_name")
        writer.value(value.image_name)
        writer.name("credit")
        writer.value(value.credit)
        writer.name("regist_date")
        writer.value(value.registDate)
        writer.name("update_date")
        writer.value(value.updateDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SpotImageEntity? {
        // A JSON null for the whole image is consumed and returned as null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var displayOrder: Int? = null
        var imageName: String? = null
        var credit: String? = null
        var registDate: String? = null
        var updateDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // An explicit null is skipped and treated like an absent key; display_order must
                // be exactly an int, so 2 is accepted but 2.5 throws JsonDataException.
                0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else displayOrder = reader.nextInt()
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else imageName = reader.nextString()
                2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else credit = reader.nextString()
                3 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        registDate = reader.nextString()
                4 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        updateDate = reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked; if both are missing, one exception names
        // display_order and image_name, followed by the reader path.
        var result: StringBuilder? = null
        if (displayOrder == null) result = KotshiUtils.appendNullableError(result, "display_order", "display_order")
        if (imageName == null) result = KotshiUtils.appendNullableError(result, "image_name", "image_name")
        if (result != null) {
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }
        // The casts on the two required values cannot fail after the check; the three optional
        // strings stay null when absent or explicitly null.
        return SpotImageEntity(
                display_order = displayOrder as Int,
                image_name = imageName as String,
                credit = credit,
                registDate = registDate,
                updateDate = updateDate
        )
    }

    private companion object {
        /**
         * This order must match the branch indices 0 to 4 in fromJson, because selectName returns
         * a name's position in this list.
         */
        @JvmStatic
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("display_order",
                "image_name",
                "credit",
                "regist_date",
                "update_date")
    }
}
