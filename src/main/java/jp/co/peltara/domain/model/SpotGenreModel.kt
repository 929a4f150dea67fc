/*
 * Serializable genre holding a name and a list of string IDs.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class SpotGenreModel(
    val name: String,
    val id: List<String>
): Serializable
