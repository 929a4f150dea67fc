/*
 * Wraps a single string id for a favorite spot.
 */
package jp.co.peltara.domain.model

data class FavoriteSpotModel(
    val id: String
)
