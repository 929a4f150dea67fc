/*
 * Converts StationStopItemEntity to and from JSON using seven keys, of which only station_number
 * is optional. Scalar values are read directly from the stream, while the station number object
 * goes through a nullable StationNumberEntity adapter obtained from the Moshi instance at
 * construction. fromJson fills nullable locals by key position and ignores unknown keys. After
 * closing the object it throws one JsonDataException naming every required value that was absent
 * or null. Unlike the station object adapter, this one reads id as a string.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantExplicitType", "RedundantNullableReturnType", "LongLine")
public class KotshiStationStopItemEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationStopItemEntity>("KotshiJsonAdapter(StationStopItemEntity)") {
    /**
     * Typed as nullable because station_number may be null or absent, and its value is passed to
     * the entity unchanged.
     */
    private val stationNumberEntityAdapter: JsonAdapter<StationNumberEntity?> = moshi.adapter(StationNumberEntity::class.java)
    override fun toJson(writer: JsonWriter, value: StationStopItemEntity?) {
        // A null entity is written as JSON null, and fromJson returns null for the same token.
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
        writer.name("ekitan_route_code")
        writer.value(value.ekitanRouteCode)
        writer.name("can_register_mine")
        writer.value(value.canRegisterMine)
        writer.name("station_number")
        // The nested object is written by its own adapter rather than field by field here.
        stationNumberEntityAdapter.toJson(writer, value.stationNumber)
        writer.name("kind")
        writer.value(value.kind)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StationStopItemEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var id_: String? = null
        var name_: String? = null
        var nameKana_: String? = null
        var ekitanRouteCode_: String? = null
        var canRegisterMine_: Boolean? = null
        var stationNumber_: StationNumberEntity? = null
        var kind_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped, so id_ stays null and is later reported as
                    // missing.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // Moshi's nextString also accepts a number token and returns its text, so
                        // an id of 12 becomes "12".
                        id_ = reader.nextString()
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
                        ekitanRouteCode_ = reader.nextString()
                    }
                }

                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextBoolean throws on anything other than true or false, such as the
                        // string "true".
                        canRegisterMine_ = reader.nextBoolean()
                    }
                }

                5 -> {
                    // There is no null guard here; the nested adapter reads the whole value, and
                    // whatever it returns is kept without a required check.
                    stationNumber_ = stationNumberEntityAdapter.fromJson(reader)
                }

                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        kind_ = reader.nextString()
                    }
                }

                -1 -> {
                    // After -1 the name is still unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // stationNumber_ is not checked, so a missing station_number produces an entity with a
        // null station number. If both kind and can_register_mine are missing, both are appended
        // to one message.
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
        if (ekitanRouteCode_ == null) {
            _error = _error.appendNullableError("ekitanRouteCode", "ekitan_route_code")
        }
        if (canRegisterMine_ == null) {
            _error = _error.appendNullableError("canRegisterMine", "can_register_mine")
        }
        if (kind_ == null) {
            _error = _error.appendNullableError("kind", "kind")
        }
        if (_error != null) {
            _error.append(" (at path ${reader.path})")
            // The path is taken after endObject, so it locates this item in the document.
            throw JsonDataException(_error.toString())
        }
        // Every asserted local was verified non-null above, so these assertions cannot throw.
        return StationStopItemEntity(
                id = id_!!,
                name = name_!!,
                nameKana = nameKana_!!,
                ekitanRouteCode = ekitanRouteCode_!!,
                canRegisterMine = canRegisterMine_!!,
                stationNumber = stationNumber_,
                kind = kind_!!
                )
    }

    private companion object {
        /**
         * Each name's position in this list is its branch number in fromJson; station_number is 5
         * and kind is 6.
         */
        val options: JsonReader.Options = JsonReader.Options.of("id",
                "name",
                "name_kana",
                "ekitan_route_code",
                "can_register_mine",
                "station_number",
                "kind")
    }
}
