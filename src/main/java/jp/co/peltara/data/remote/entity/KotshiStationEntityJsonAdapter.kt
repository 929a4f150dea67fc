/*
 * Converts StationEntity to and from JSON objects with Moshi, mapping snake_case keys such as
 * name_kana and can_register_mine onto the entity's properties. toJson writes all six keys in a
 * fixed order and hands the nested station_number object to an adapter looked up from the Moshi
 * instance at construction. fromJson reads keys in any order into local holders and skips unknown
 * keys. After the object closes, it checks that all six fields arrived with non-null values and
 * throws one JsonDataException that lists every missing field along with the reader path.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

// Generated Code
internal class KotshiStationEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationEntity>("KotshiJsonAdapter(StationEntity)") {

    /**
     * Looked up once per adapter instance and shared by toJson and fromJson, so whatever Moshi
     * resolves for StationNumberEntity decides how that sub-object is written and read.
     */
    private val stationNumberEntityAdapter = moshi.adapter(StationNumberEntity::class.java)

    

    /**
     * A null entity is written as a JSON null rather than an empty object, and fromJson reads that
     * null back as null, so the two directions agree.
     */
    override fun toJson(writer: JsonWriter, value_: StationEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value_.id)
        writer.name("name")
        writer.value(value_.name)
        writer.name("name_kana")
        writer.value(value_.nameKana)
        writer.name("ekitan_route_code")
        writer.value(value_.ekitanRouteCode)
        writer.name("can_register_mine")
        writer.value(value_.canRegisterMine)
        writer.name("station_number")
        stationNumberEntityAdapter.toJson(writer, value_.stationNumber)
        writer.endObject()
    }

    companion object {
        /**
         * The position of each name in this list is the number selectName returns in fromJson, so
         * reordering the list without also reordering the when branches would send values into the
         * wrong fields.
         */
        private val options = JsonReader.Options.of("id", "name", "name_kana", "ekitan_route_code", "can_register_mine", "station_number")
    }

    override fun fromJson(reader: JsonReader): StationEntity? {

        // A JSON null in place of the object gives a null entity instead of an exception; past
        // this point only an object is accepted.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // Each seen flag records that a non-null value was actually read. The holder alone cannot
        // show absence for canRegisterMine, because it starts as false.
        var seenid = false
        var idInternal:kotlin.Int? = null
        var seenname = false
        var nameInternal:kotlin.String? = null
        var seennameKana = false
        var nameKanaInternal:kotlin.String? = null
        var seenekitanRouteCode = false
        var ekitanRouteCodeInternal:kotlin.String? = null
        var seencanRegisterMine = false
        var canRegisterMineInternal:kotlin.Boolean = false
        // This field has no seen flag; its presence is judged after the loop by whether the nested
        // adapter produced a non-null value.
        var stationNumberInternal:StationNumberEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is consumed but leaves the flag unset, so {"id": null} is
                    // reported the same way as a missing id.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        idInternal = reader.nextInt()
                        seenid = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        nameInternal = reader.nextString()
                        seenname = true
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        nameKanaInternal = reader.nextString()
                        seennameKana = true
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        ekitanRouteCodeInternal = reader.nextString()
                        seenekitanRouteCode = true
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        canRegisterMineInternal = reader.nextBoolean()
                        seencanRegisterMine = true
                    }
                }
                5 -> {
                    // Whatever the nested adapter returns, null included, is stored as is and
                    // checked after the loop.
                    stationNumberInternal = stationNumberEntityAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, including any nested object or array, so
                    // extra fields in the payload do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Errors are collected rather than thrown one at a time: if both id and name are missing,
        // both are appended to this builder and reported in a single exception.
        var result: StringBuilder? = null

        if (!seenid) { result = KotshiUtils.appendNullableError(result, "id", "id") }
        if (!seenname) { result = KotshiUtils.appendNullableError(result, "name", "name") }
        if (!seennameKana) { result = KotshiUtils.appendNullableError(result, "nameKana", "name_kana") }
        if (!seenekitanRouteCode) { result = KotshiUtils.appendNullableError(result, "ekitanRouteCode", "ekitan_route_code") }
        if (!seencanRegisterMine) { result = KotshiUtils.appendNullableError(result, "canRegisterMine", "can_register_mine") }
        if (stationNumberInternal == null) { result = KotshiUtils.appendNullableError(result, "stationNumber", "station_number") }

        if (result != null) {
            // reader.path is read after endObject, so it points at the enclosing position rather
            // than at a particular missing key.
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }

        // None of these assertions can fail, because each matches a check above that would already
        // have thrown.
        return StationEntity(
            id = idInternal!!,
            name = nameInternal!!,
            nameKana = nameKanaInternal!!,
            ekitanRouteCode = ekitanRouteCodeInternal!!,
            canRegisterMine = canRegisterMineInternal,
            stationNumber = stationNumberInternal!!
        )
    }
}
