/*
 * Maps spot JSON objects with 25 keys to and from SpotEntity through Moshi's streaming API. Nested
 * values (genre, nearest_station and the images list) go through adapters taken from the Moshi
 * instance given to the constructor, while scalar fields are read and written directly. fromJson
 * gathers every key into a nullable local, then checks the thirteen required ones and throws a
 * single JsonDataException naming all that are missing; the other twelve pass through as null.
 * OPTIONS fixes the mapping from key to branch, and toJson writes the keys in that same order.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiSpotEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<SpotEntity>("KotshiJsonAdapter(SpotEntity)"
        ) {
    /**
     * Resolved once, at construction, from the given Moshi, so whichever adapter that instance
     * supplies for GenreEntity decides how the nested object is read and written.
     */
    private val genreEntityAdapter: JsonAdapter<GenreEntity> = moshi.adapter(GenreEntity::class.javaObjectType)

    private val nearestStationEntityAdapter: JsonAdapter<NearestStationEntity> =
            moshi.adapter(NearestStationEntity::class.javaObjectType)

    /**
     * Builds the List<SpotImageEntity> type at runtime, because a generic list type cannot be
     * passed as a plain class; each element goes through whatever adapter this Moshi instance
     * supplies for SpotImageEntity.
     */
    private val spotImageEntityListAdapter: JsonAdapter<List<SpotImageEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpotImageEntity::class.javaObjectType))

    override fun toJson(writer: JsonWriter, value: SpotEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("genre")
        genreEntityAdapter.toJson(writer, value.genre)
        writer.name("spot_id")
        writer.value(value.spot_id)
        writer.name("spot_name")
        writer.value(value.spot_name)
        writer.name("spot_name_kana")
        writer.value(value.spotNameKana)
        writer.name("latitude")
        writer.value(value.latitude)
        writer.name("longitude")
        writer.value(value.longitude)
        writer.name("nearest_station")
        nearestStationEntityAdapter.toJson(writer, value.nearestStation)
        writer.name("popularity")
        writer.value(value.popularity)
        writer.name("stay_duration")
        writer.value(value.stayDuration)
        writer.name("calc_stay_duration_int")
        writer.value(value.calcStayDurationInt)
        writer.name("opening_hours")
        writer.value(value.openingHours)
        writer.name("regular_holiday")
        writer.value(value.regularHoliday)
        writer.name("prefecture_id")
        writer.value(value.prefectureId)
        writer.name("prefecture_name")
        writer.value(value.prefectureName)
        writer.name("fee")
        writer.value(value.fee)
        writer.name("address")
        writer.value(value.address)
        writer.name("phone_number")
        writer.value(value.phoneNumber)
        writer.name("parking_lots")
        writer.value(value.parkingLots)
        writer.name("description")
        writer.value(value.description)
        writer.name("access1")
        writer.value(value.access1)
        writer.name("access2")
        writer.value(value.access2)
        writer.name("hidden")
        writer.value(value.hidden)
        writer.name("regist_date")
        writer.value(value.registDate)
        writer.name("update_date")
        writer.value(value.updateDate)
        writer.name("images")
        // The whole list, including an empty one, is handed to the list adapter, which writes the
        // elements in their list order.
        spotImageEntityListAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SpotEntity? {
        // A JSON null for the whole spot is consumed and returned as null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        // Every field starts as null, so after the loop a null means either an absent key or an
        // explicit JSON null; the code does not keep the difference between the two.
        var genre: GenreEntity? = null
        var spotId: String? = null
        var spotName: String? = null
        var spotNameKana: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var nearestStation: NearestStationEntity? = null
        var popularity: Double? = null
        var stayDuration: Double? = null
        var calcStayDurationInt: Int? = null
        var openingHours: String? = null
        var regularHoliday: String? = null
        var prefectureId: String? = null
        var prefectureName: String? = null
        var fee: String? = null
        var address: String? = null
        var phoneNumber: String? = null
        var parkingLots: Double? = null
        var description: String? = null
        var access1: String? = null
        var access2: String? = null
        var hidden: Boolean? = null
        var registDate: String? = null
        var updateDate: String? = null
        var images: List<SpotImageEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // Nested values go to their adapters without a NULL pre-check, so a JSON null here
                // is handled by that adapter; if it yields null, the required-field check below
                // reports genre.
                0 -> genre = genreEntityAdapter.fromJson(reader)
                // An explicit null is skipped and leaves the local null: for a required key such
                // as spot_id that becomes a missing-field error, and for an optional key it
                // becomes a null constructor argument. If a key appears twice, the last value
                // wins.
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else spotId = reader.nextString()
                2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else spotName = reader.nextString()
                3 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        spotNameKana = reader.nextString()
                // nextDouble also accepts a number written as a JSON string; a value that cannot
                // be parsed as a double throws JsonDataException.
                4 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else latitude = reader.nextDouble()
                5 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else longitude = reader.nextDouble()
                6 -> nearestStation = nearestStationEntityAdapter.fromJson(reader)
                7 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else popularity = reader.nextDouble()
                8 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        stayDuration = reader.nextDouble()
                // nextInt accepts only values that are exactly an int: 90 or 90.0 read as 90, but
                // 90.5 throws JsonDataException.
                9 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        calcStayDurationInt = reader.nextInt()
                10 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        openingHours = reader.nextString()
                11 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        regularHoliday = reader.nextString()
                12 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        prefectureId = reader.nextString()
                13 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        prefectureName = reader.nextString()
                14 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else fee = reader.nextString()
                15 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else address = reader.nextString()
                16 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        phoneNumber = reader.nextString()
                17 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        parkingLots = reader.nextDouble()
                18 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        description = reader.nextString()
                19 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else access1 = reader.nextString()
                20 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else access2 = reader.nextString()
                // nextBoolean accepts only the JSON literals true and false; the string "true"
                // throws.
                21 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else hidden = reader.nextBoolean()
                22 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        registDate = reader.nextString()
                23 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else
                        updateDate = reader.nextString()
                // An empty JSON array yields an empty list, which passes the required check below;
                // only a missing key, or a null from the list adapter, fails it.
                24 -> images = spotImageEntityListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name has already been skipped; skipping its whole value,
                    // nested objects included, leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        // Runs before validation, so the path appended to any error below is the reader's position
        // after this object has closed.
        reader.endObject()
        // Only thirteen required fields are checked, and all failures go into one builder; for
        // example, an object with only spot_id and spot_name reports genre, spotNameKana, latitude
        // and eight more in one exception. nearestStation, popularity, stayDuration and the other
        // optional fields may stay null.
        var result: StringBuilder? = null
        if (genre == null) result = KotshiUtils.appendNullableError(result, "genre", "genre")
        if (spotId == null) result = KotshiUtils.appendNullableError(result, "spot_id", "spot_id")
        if (spotName == null) result = KotshiUtils.appendNullableError(result, "spot_name", "spot_name")
        if (spotNameKana == null) result = KotshiUtils.appendNullableError(result, "spotNameKana", "spot_name_kana")
        if (latitude == null) result = KotshiUtils.appendNullableError(result, "latitude", "latitude")
        if (longitude == null) result = KotshiUtils.appendNullableError(result, "longitude", "longitude")
        if (calcStayDurationInt == null) result = KotshiUtils.appendNullableError(result, "calcStayDurationInt", "calc_stay_duration_int")
        if (address == null) result = KotshiUtils.appendNullableError(result, "address", "address")
        if (description == null) result = KotshiUtils.appendNullableError(result, "description", "description")
        if (hidden == null) result = KotshiUtils.appendNullableError(result, "hidden", "hidden")
        if (registDate == null) result = KotshiUtils.appendNullableError(result, "registDate", "regist_date")
        if (updateDate == null) result = KotshiUtils.appendNullableError(result, "updateDate", "update_date")
        if (images == null) result = KotshiUtils.appendNullableError(result, "images", "images")
        if (result != null) {
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }
        // The casts cannot throw, because every cast field was checked above and any null there
        // already threw; optional fields pass through unchanged.
        return SpotEntity(
                genre = genre as GenreEntity,
                spot_id = spotId as String,
                spot_name = spotName as String,
                spotNameKana = spotNameKana as String,
                latitude = latitude as Double,
                longitude = longitude as Double,
                nearestStation = nearestStation,
                popularity = popularity,
                stayDuration = stayDuration,
                calcStayDurationInt = calcStayDurationInt as Int,
                openingHours = openingHours,
                regularHoliday = regularHoliday,
                prefectureId = prefectureId,
                prefectureName = prefectureName,
                fee = fee,
                address = address as String,
                phoneNumber = phoneNumber,
                parkingLots = parkingLots,
                description = description as String,
                access1 = access1,
                access2 = access2,
                hidden = hidden as Boolean,
                registDate = registDate as String,
                updateDate = updateDate as String,
                images = images as List<SpotImageEntity>
        )
    }

    private companion object {
        /**
         * The position of each name here is the branch index in fromJson (0 for genre up to 24 for
         * images). Adding a field means appending its name here, adding a branch with the new
         * index, and writing it in toJson.
         */
        @JvmStatic
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("genre",
                "spot_id",
                "spot_name",
                "spot_name_kana",
                "latitude",
                "longitude",
                "nearest_station",
                "popularity",
                "stay_duration",
                "calc_stay_duration_int",
                "opening_hours",
                "regular_holiday",
                "prefecture_id",
                "prefecture_name",
                "fee",
                "address",
                "phone_number",
                "parking_lots",
                "description",
                "access1",
                "access2",
                "hidden",
                "regist_date",
                "update_date",
                "images")
    }
}
