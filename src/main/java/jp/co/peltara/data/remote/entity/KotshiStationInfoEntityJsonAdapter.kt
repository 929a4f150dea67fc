/*
 * Converts StationInfoEntity to and from JSON with Moshi; each of its seven properties is a nested
 * object or list handled by an adapter resolved once from the Moshi instance. toJson writes all
 * seven keys in a fixed order and hands even null optional values to the nested adapters under
 * their key. fromJson fills local holders in any key order and skips unknown keys. It then
 * requires only station, forecasts and facilities, throwing one JsonDataException that names
 * whichever of those three came out null. The other four fields go into the result as null when
 * they are missing.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

// Generated Code
internal class KotshiStationInfoEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StationInfoEntity>("KotshiJsonAdapter(StationInfoEntity)") {

    private val stationObjectEntityAdapter = moshi.adapter(StationObjectEntity::class.java)

    /**
     * List adapters are built from a parameterized List type so that Moshi knows the element
     * class, which a plain List class would not carry at runtime.
     */
    private val nullableStationTimeTableUrlEntityListAdapter = moshi.adapter<List<StationTimeTableUrlEntity>?>(Types.newParameterizedType(List::class.java, StationTimeTableUrlEntity::class.java))

    private val nullableStationTimetableEntityAdapter = moshi.adapter(StationTimetableEntity::class.java)

    private val nullableStationOtherInfoEntityListAdapter = moshi.adapter<List<StationOtherInfoEntity>?>(Types.newParameterizedType(List::class.java, StationOtherInfoEntity::class.java))

    /**
     * This list backs a required field. The adapter type does not enforce that; the null check
     * after the loop does.
     */
    private val forecastEntityListAdapter = moshi.adapter<List<ForecastEntity>>(Types.newParameterizedType(List::class.java, ForecastEntity::class.java))

    private val equipmentServiceEntityAdapter = moshi.adapter(EquipmentServiceEntity::class.java)

    private val nullableTaxiInfoEntityListAdapter = moshi.adapter<List<TaxiInfoEntity>?>(Types.newParameterizedType(List::class.java, TaxiInfoEntity::class.java))

    

    override fun toJson(writer: JsonWriter, value_: StationInfoEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("station")
        stationObjectEntityAdapter.toJson(writer, value_.station)
        writer.name("station_timetable_urls")
        nullableStationTimeTableUrlEntityListAdapter.toJson(writer, value_.stationTimetableUrls)
        writer.name("timetable")
        nullableStationTimetableEntityAdapter.toJson(writer, value_.timetable)
        writer.name("other_info")
        nullableStationOtherInfoEntityListAdapter.toJson(writer, value_.otherInfo)
        writer.name("forecasts")
        forecastEntityListAdapter.toJson(writer, value_.forecasts)
        writer.name("facilities")
        equipmentServiceEntityAdapter.toJson(writer, value_.facilities)
        writer.name("taxi_info")
        nullableTaxiInfoEntityListAdapter.toJson(writer, value_.taxiInfo)
        writer.endObject()
    }

    companion object {
        /**
         * Each name's index is the branch number selectName returns in fromJson, so this list and
         * the when branches must keep the same order.
         */
        private val options = JsonReader.Options.of("station", "station_timetable_urls", "timetable", "other_info", "forecasts", "facilities", "taxi_info")
    }

    override fun fromJson(reader: JsonReader): StationInfoEntity? {

        // A JSON null in place of the object yields a null entity rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // No seen flags are needed because no field is a primitive. After the loop, a null holder
        // means a missing key, an explicit null or a null returned by a nested adapter, and these
        // cases are not told apart.
        var stationInternal:StationObjectEntity? = null
        var stationTimetableUrlsInternal:List<StationTimeTableUrlEntity>? = null
        var timetableInternal:StationTimetableEntity? = null
        var otherInfoInternal:List<StationOtherInfoEntity>? = null
        var forecastsInternal:List<ForecastEntity>? = null
        var facilitiesInternal:EquipmentServiceEntity? = null
        var taxiInfoInternal:List<TaxiInfoEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stationInternal = stationObjectEntityAdapter.fromJson(reader)
                }
                1 -> {
                    // Optional values are stored exactly as returned, so an explicit null and a
                    // missing key both leave null in the result.
                    stationTimetableUrlsInternal = nullableStationTimeTableUrlEntityListAdapter.fromJson(reader)
                }
                2 -> {
                    timetableInternal = nullableStationTimetableEntityAdapter.fromJson(reader)
                }
                3 -> {
                    otherInfoInternal = nullableStationOtherInfoEntityListAdapter.fromJson(reader)
                }
                4 -> {
                    forecastsInternal = forecastEntityListAdapter.fromJson(reader)
                }
                5 -> {
                    facilitiesInternal = equipmentServiceEntityAdapter.fromJson(reader)
                }
                6 -> {
                    taxiInfoInternal = nullableTaxiInfoEntityListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values are skipped, so extra fields do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var result: StringBuilder? = null

        // Only the three fields that the constructor needs as non-null are checked. If station and
        // facilities are both absent, both names are appended and one exception is thrown.
        if (stationInternal == null) { result = KotshiUtils.appendNullableError(result, "station", "station") }
        if (forecastsInternal == null) { result = KotshiUtils.appendNullableError(result, "forecasts", "forecasts") }
        if (facilitiesInternal == null) { result = KotshiUtils.appendNullableError(result, "facilities", "facilities") }

        if (result != null) {
            // The path is taken after endObject, so it gives the object's position rather than the
            // missing key.
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }

        // The three assertions match the checks above, and the optional fields pass through
        // unchanged, null or not.
        return StationInfoEntity(
            station = stationInternal!!,
            stationTimetableUrls = stationTimetableUrlsInternal,
            timetable = timetableInternal,
            otherInfo = otherInfoInternal,
            forecasts = forecastsInternal!!,
            facilities = facilitiesInternal!!,
            taxiInfo = taxiInfoInternal
        )
    }
}
