/*
 * Converts a station object between JSON and StationObjectEntity with Moshi's streaming reader and
 * writer. Writing emits the eight properties under snake_case keys and passes the lines list to a
 * nested list adapter taken from the Moshi instance at construction. Reading matches each key
 * against the options table, whose order fixes the branch numbers, and stores values in nullable
 * locals. After the object closes, every required local is checked, and all missing values are
 * reported together in one JsonDataException. Only stationMapUrl may be absent.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantExplicitType", "RedundantNullableReturnType", "LongLine")
public class KotshiStationObjectEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationObjectEntity>("KotshiJsonAdapter(StationObjectEntity)") {
    /**
     * Built once per adapter from the Moshi instance, so how each StationLineEntity is parsed
     * depends on the adapter that Moshi supplies for that element type.
     */
    private val stationLineEntityListAdapter: JsonAdapter<List<StationLineEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StationLineEntity::class.java))
    override fun toJson(writer: JsonWriter, value: StationObjectEntity?) {
        // A null entity is written as a JSON null rather than an empty object, which matches the
        // null check at the start of fromJson.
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
        writer.name("station_map_url")
        writer.value(value.stationMapUrl)
        writer.name("is_display_operation_timetable")
        writer.value(value.isDisplayOperationTimetable)
        writer.name("theme_color")
        writer.value(value.themeColor)
        writer.name("ekitan_route_code")
        writer.value(value.ekitanRouteCode)
        writer.name("lines")
        // The nested adapter writes the array and each of its elements.
        stationLineEntityListAdapter.toJson(writer, value.lines)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationObjectEntity? {
        // A JSON null is consumed and returned as null instead of failing the required-field
        // checks below.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var id_: Int? = null
        var name_: String? = null
        var nameKana_: String? = null
        var stationMapUrl_: String? = null
        var isDisplayOperationTimetable_: Boolean? = null
        var themeColor_: String? = null
        var ekitanRouteCode_: String? = null
        var lines_: List<StationLineEntity>? = null
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for a key not listed
            // there; for example "name_kana" gives 2. Later assignments overwrite earlier ones, so
            // a duplicated key keeps its last non-null value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is skipped and leaves the local null, so a required
                    // field sent as null is reported exactly like an absent key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextInt throws when the number does not fit an Int, for example
                        // 3000000000 or 1.5.
                        id_ = reader.nextInt()
                    }
                }

                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name_ = reader.nextString()
                    }
                }

                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        nameKana_ = reader.nextString()
                    }
                }

                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        stationMapUrl_ = reader.nextString()
                    }
                }

                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isDisplayOperationTimetable_ = reader.nextBoolean()
                    }
                }

                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        themeColor_ = reader.nextString()
                    }
                }

                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        ekitanRouteCode_ = reader.nextString()
                    }
                }

                7 -> {
                    // There is no null guard here; a null from the list adapter is caught by the
                    // lines check after endObject.
                    lines_ = stationLineEntityListAdapter.fromJson(reader)
                }

                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // The builder stays null until the first missing field, and each further missing field is
        // appended, so one exception lists them all. stationMapUrl is not checked, so it may stay
        // null.
        var _error: StringBuilder? = null
        if (id_ == null) {
            _error = _error.appendNullableError("id", "id")
        }
        if (name_ == null) {
            _error = _error.appendNullableError("name", "name")
        }
        if (nameKana_ == null) {
            _error = _error.appendNullableError("nameKana", "name_kana")
        }
        if (isDisplayOperationTimetable_ == null) {
            _error = _error.appendNullableError("isDisplayOperationTimetable", "is_display_operation_timetable")
        }
        if (themeColor_ == null) {
            _error = _error.appendNullableError("themeColor", "theme_color")
        }
        if (ekitanRouteCode_ == null) {
            _error = _error.appendNullableError("ekitanRouteCode", "ekitan_route_code")
        }
        if (lines_ == null) {
            _error = _error.appendNullableError("lines", "lines")
        }
        if (_error != null) {
            // The path is read after endObject, so it points at this object within the enclosing
            // document.
            _error.append(" (at path ${reader.path})")
            throw JsonDataException(_error.toString())
        }
        // Every local asserted here was checked above, so none of these assertions can throw.
        return StationObjectEntity(
                id = id_!!,
                name = name_!!,
                nameKana = nameKana_!!,
                stationMapUrl = stationMapUrl_,
                isDisplayOperationTimetable = isDisplayOperationTimetable_!!,
                themeColor = themeColor_!!,
                ekitanRouteCode = ekitanRouteCode_!!,
                lines = lines_!!
                )
    }

    private companion object {
        /**
         * The order of these names must match the branch numbers in fromJson. Inserting a name
         * shifts every later index.
         */
        val options: JsonReader.Options = JsonReader.Options.of("id",
                "name",
                "name_kana",
                "station_map_url",
                "is_display_operation_timetable",
                "theme_color",
                "ekitan_route_code",
                "lines")
    }
}
