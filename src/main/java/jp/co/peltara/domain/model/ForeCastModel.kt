/*
 * Carries an icon URL plus minimum and maximum temperatures, all as strings.
 */
package jp.co.peltara.domain.model

data class ForeCastModel(
    val iconUrl: String,
    val minTemperature: String,
    val maxTemperature: String,
)
