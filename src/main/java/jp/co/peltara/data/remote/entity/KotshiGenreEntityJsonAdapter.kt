/*
 * Converts GenreEntity to and from a JSON object with six snake_case keys. toJson writes every
 * property in a fixed key order. fromJson reads keys in any order, matching them through the
 * shared options table, skipping unknown keys and holding each value in a local variable. After
 * the object closes, it checks all six fields together, so one JsonDataException names every
 * missing one, and only then builds the entity from non-null values.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiGenreEntityJsonAdapter :
        NamedJsonAdapter<GenreEntity>(
                "KotshiJsonAdapter(GenreEntity)"
        ) {
    /**
     * A null entity is written as JSON null rather than an empty object; otherwise the six keys
     * are written in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: GenreEntity?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("genre_id")
            writer.value(value.genre_id)
            writer.name("lang_cd")
            writer.value(value.lang_cd)
            writer.name("genre_name")
            writer.value(value.genre_name)
            writer.name("display_order")
            writer.value(value.display_order)
            writer.name("regist_date")
            writer.value(value.regist_date)
            writer.name("update_date")
            writer.value(value.update_date)
            writer.endObject()
    }
    /**
     * A top-level JSON null is consumed and returned as null before beginObject, which would fail
     * on a null token.
     */
    override fun fromJson(reader: JsonReader): GenreEntity? {
            if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
            }
            var genre_id: String? = null
            var lang_cd: String? = null
            var genre_name: String? = null
            // An Int cannot be left null, so presence is tracked by a separate flag; a real value
            // of 0 and an absent key both leave display_order at 0, and only the flag tells them
            // apart.
            var display_order: Int = 0
            var display_order_isPresent: Boolean = false
            var regist_date: String? = null
            var update_date: String? = null
            var error: StringBuilder? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns the index of the key in options, so branches 0 to 5 must stay
                // in the same order as that list; -1 means the key is not listed.
                when (reader.selectName(options)) {
                    0 -> {
                            // A JSON null is skipped and the variable stays null, so a key with a
                            // null value counts as missing in the checks after the loop.
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            genre_id = reader.nextString()
                    }
                    1 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            lang_cd = reader.nextString()
                    }
                    2 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            genre_name = reader.nextString()
                    }
                    3 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            display_order = reader.nextInt()
                            display_order_isPresent = true
                    }
                    4 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            regist_date = reader.nextString()
                    }
                    5 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            update_date = reader.nextString()
                    }
                    -1 -> {
                            // selectName does not consume an unmatched key, so both the name and
                            // its whole value are skipped to reach the next key.
                            reader.skipName()
                            reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Each check adds to the same builder instead of throwing, so for input
            // {"genre_id":"1"} the message lists the other five fields.
            if (genre_id == null) {
                    error = KotshiUtils.appendNullableError(error, "genre_id", "genre_id")
            }
            if (lang_cd == null) {
                    error = KotshiUtils.appendNullableError(error, "lang_cd", "lang_cd")
            }
            if (genre_name == null) {
                    error = KotshiUtils.appendNullableError(error, "genre_name", "genre_name")
            }
            if (!display_order_isPresent) {
                    error = KotshiUtils.appendNullableError(error, "display_order", "display_order")
            }
            if (regist_date == null) {
                    error = KotshiUtils.appendNullableError(error, "regist_date", "regist_date")
            }
            if (update_date == null) {
                    error = KotshiUtils.appendNullableError(error, "update_date", "update_date")
            }
            // The path is read after endObject, so it locates the object as a whole rather than a
            // single field.
            if (error != null) throw JsonDataException("${error} (at path ${reader.path})")
            // The !! assertions cannot fail here, because every null case has already thrown
            // above.
            return GenreEntity(
                    genre_id = genre_id!!,
                    lang_cd = lang_cd!!,
                    genre_name = genre_name!!,
                    display_order = display_order,
                    regist_date = regist_date!!,
                    update_date = update_date!!
            )
    }

    companion object {
            @JvmStatic
            private val options: JsonReader.Options = JsonReader.Options.of(
                    "genre_id",
                    "lang_cd",
                    "genre_name",
                    "display_order",
                    "regist_date",
                    "update_date"
            )
    }
}
