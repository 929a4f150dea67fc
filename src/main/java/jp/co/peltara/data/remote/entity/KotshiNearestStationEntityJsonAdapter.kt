/*
 * Converts NearestStationEntity objects to and from a flat JSON object with seven scalar keys. It
 * needs no Moshi instance because it has no nested types. Unlike the other adapters here, fromJson
 * has no required fields. A missing key, a JSON null and an unknown key all result in a null
 * property or are ignored, so any JSON object, even an empty one, produces a NearestStationEntity.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

// Kotshi JSON adapter for NearestStationEntity.
// Wire keys: nearest_station_id, lang_cd, station_name,
// latitude, longitude, regist_date, update_date.
class KotshiNearestStationEntityJsonAdapter : NamedJsonAdapter<NearestStationEntity>("KotshiJsonAdapter(NearestStationEntity)") {
    /**
     * Each property goes to the writer as it is. For a null value, Moshi's writer writes null, or
     * drops the key altogether when serializeNulls is off. Reading either form back gives null.
     */
    override fun toJson(writer: JsonWriter, value: NearestStationEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("nearest_station_id")
        writer.value(value.nearestStationId)
        writer.name("lang_cd")
        writer.value(value.langCd)
        writer.name("station_name")
        writer.value(value.stationName)
        writer.name("latitude")
        writer.value(value.latitude)
        writer.name("longitude")
        writer.value(value.longitude)
        writer.name("regist_date")
        writer.value(value.registDate)
        writer.name("update_date")
        writer.value(value.updateDate)
        writer.endObject()
    }

    /**
     * A JSON null in place of the object returns null instead of an entity whose fields are all
     * null.
     */
    override fun fromJson(reader: JsonReader): NearestStationEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<NearestStationEntity>()
        }

        // These locals start as null and stay null unless a non-null value arrives, and they are
        // passed straight to the constructor.
        var nearestStationId: String? = null
        var langCd: String? = null
        var stationName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var registDate: String? = null
        var updateDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Positions in options select the branch, and -1 marks a key this adapter does not
            // know.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        nearestStationId = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        langCd = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        stationName = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextDouble accepts JSON numbers, and with Moshi also numeric strings
                        // such as "35.68". A non-numeric value throws instead of leaving the field
                        // null.
                        latitude = reader.nextDouble()
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        longitude = reader.nextDouble()
                    }
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        registDate = reader.nextString()
                    }
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        updateDate = reader.nextString()
                    }
                }
                -1 -> {
                    // The name and its full value are skipped, so unexpected nested data is passed
                    // over without being read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No validation takes place, so {} yields an entity whose seven fields are all null.
        return NearestStationEntity(
            nearestStationId = nearestStationId,
            langCd = langCd,
            stationName = stationName,
            latitude = latitude,
            longitude = longitude,
            registDate = registDate,
            updateDate = updateDate
        )
    }

    private companion object {
        /**
         * The order here must match the branch numbers 0 to 6 in fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of("nearest_station_id", "lang_cd", "station_name", "latitude", "longitude", "regist_date", "update_date")
    }
}
