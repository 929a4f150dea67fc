/*
 * Holds one forecast entry read from JSON; each @Json annotation names the snake_case key that its
 * camelCase property maps to.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class ForecastEntity (
    @Json(name = "date") val date: String,
    @Json(name = "weather_icon_url") val weatherIconUrl: String,
    @Json(name = "rain_probability") val rainProbability: Int,
    @Json(name = "min_temperature") val minTemperature: Double,
    @Json(name = "max_temperature") val maxTemperature: Double
)
