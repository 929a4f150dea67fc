/*
 * Converts LineDirectionEntity to and from a JSON object with the keys name, timetable_url_weekday
 * and timetable_url_weekend, which map to camelCase properties. toJson writes the three values in
 * options order. fromJson gathers them in any order, skips unknown keys and JSON nulls, then
 * requires all three. Every missing field is reported in one JsonDataException before the entity
 * is built.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiLineDirectionEntityJsonAdapter :
        NamedJsonAdapter<LineDirectionEntity>(
                "KotshiJsonAdapter(LineDirectionEntity)"
        ) {
    /**
     * A null entity becomes JSON null; otherwise each snake_case key is written next to the
     * camelCase property it maps to.
     */
    override fun toJson(writer: JsonWriter, value: LineDirectionEntity?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("name")
            writer.value(value.name)
            writer.name("timetable_url_weekday")
            writer.value(value.timetableUrlWeekday)
            writer.name("timetable_url_weekend")
            writer.value(value.timetableUrlWeekend)
            writer.endObject()
    }
    override fun fromJson(reader: JsonReader): LineDirectionEntity? {
            if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
            }
            var name: String? = null
            var timetableUrlWeekday: String? = null
            var timetableUrlWeekend: String? = null
            var error: StringBuilder? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Branches 0, 1 and 2 follow the order of the names in options, so a new key needs
                // both an options entry and a branch with its index.
                when (reader.selectName(options)) {
                    0 -> {
                            // Skipping a null leaves the variable null, so an explicit null is
                            // treated the same as an absent key.
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            name = reader.nextString()
                    }
                    1 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            timetableUrlWeekday = reader.nextString()
                    }
                    2 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                    reader.skipValue()
                                    continue
                            }
                            timetableUrlWeekend = reader.nextString()
                    }
                    -1 -> {
                            reader.skipName()
                            reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // For input {"name":"A"}, both timetable checks append, and one exception names
            // timetableUrlWeekday and timetableUrlWeekend with their JSON keys.
            if (name == null) {
                    error = KotshiUtils.appendNullableError(error, "name", "name")
            }
            if (timetableUrlWeekday == null) {
                    error = KotshiUtils.appendNullableError(error, "timetableUrlWeekday", "timetable_url_weekday")
            }
            if (timetableUrlWeekend == null) {
                    error = KotshiUtils.appendNullableError(error, "timetableUrlWeekend", "timetable_url_weekend")
            }
            if (error != null) throw JsonDataException("${error} (at path ${reader.path})")
            return LineDirectionEntity(
                    name = name!!,
                    timetableUrlWeekday = timetableUrlWeekday!!,
                    timetableUrlWeekend = timetableUrlWeekend!!
            )
    }

    /**
     * The options table is built once in the companion and shared by every instance of the
     * adapter.
     */
    companion object {
            @JvmStatic
            private val options: JsonReader.Options = JsonReader.Options.of(
                    "name",
                    "timetable_url_weekday",
                    "timetable_url_weekend"
            )
    }
}
