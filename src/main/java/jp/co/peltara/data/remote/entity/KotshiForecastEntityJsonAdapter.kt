/*
 * Maps ForecastEntity to and from a JSON object with the keys date, weather_icon_url,
 * rain_probability, min_temperature and max_temperature. fromJson reads the keys in any order into
 * locals, skipping unknown names and JSON nulls. It then checks that all five were supplied and
 * throws one JsonDataException naming every missing key. The two strings are tracked by nullness,
 * while the Int and the two Doubles each pair with a boolean flag, because their defaults of 0 and
 * 0.0 are valid readings and cannot mark absence. toJson writes the five keys in the fixed order
 * above.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiForecastEntityJsonAdapter : NamedJsonAdapter<ForecastEntity>("KotshiJsonAdapter(ForecastEntity)") {
    override fun toJson(writer: JsonWriter, value_: ForecastEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("date")
        writer.value(value_.date)
        writer.name("weather_icon_url")
        writer.value(value_.weatherIconUrl)
        writer.name("rain_probability")
        writer.value(value_.rainProbability)
        writer.name("min_temperature")
        writer.value(value_.minTemperature)
        writer.name("max_temperature")
        writer.value(value_.maxTemperature)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ForecastEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var date: kotlin.String? = null
        var weatherIconUrl: kotlin.String? = null
        // Starts at 0 but is only trusted once rainProbabilitySet is true. Without the flag, a
        // real reading of 0 and a missing key would look the same.
        var rainProbability: kotlin.Int = 0
        var rainProbabilitySet: kotlin.Boolean = false
        var minTemperature: kotlin.Double = 0.0
        var minTemperatureSet: kotlin.Boolean = false
        var maxTemperature: kotlin.Double = 0.0
        var maxTemperatureSet: kotlin.Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        date = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        weatherIconUrl = reader.nextString()
                    }
                }
                2 -> {
                    // A null is skipped without setting the flag, so {"rain_probability": null}
                    // fails validation exactly like an absent key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextInt throws if the token cannot be read as an Int, such as 40.5, so a
                        // fractional probability is rejected rather than truncated.
                        rainProbability = reader.nextInt()
                        rainProbabilitySet = true
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextDouble also accepts integral numbers, so a temperature of 12 is
                        // stored as 12.0.
                        minTemperature = reader.nextDouble()
                        minTemperatureSet = true
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        maxTemperature = reader.nextDouble()
                        maxTemperatureSet = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        if (date == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "date", "date")
        }
        if (weatherIconUrl == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "weatherIconUrl", "weather_icon_url")
        }
        // For the numeric fields, the flags rather than the values decide presence. A forecast
        // with min_temperature 0.0 passes because minTemperatureSet is true.
        if (!rainProbabilitySet) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "rainProbability", "rain_probability")
        }
        if (!minTemperatureSet) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "minTemperature", "min_temperature")
        }
        if (!maxTemperatureSet) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "maxTemperature", "max_temperature")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Reached only when all five fields are present, so the !! on the strings cannot fail and
        // the three numbers hold values taken from the input.
        return ForecastEntity(
            date = date!!,
            weatherIconUrl = weatherIconUrl!!,
            rainProbability = rainProbability,
            minTemperature = minTemperature,
            maxTemperature = maxTemperature,
        )
    }

    private companion object {
        private val _optionsHolder: JsonReader.Options =
                JsonReader.Options.of("date", "weather_icon_url", "rain_probability", "min_temperature", "max_temperature")

        val options get() : JsonReader.Options = _optionsHolder

    }

}
