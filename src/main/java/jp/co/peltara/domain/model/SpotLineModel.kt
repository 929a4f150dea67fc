/*
 * Serializable line, shaped like SpotGenreModel: a name plus a list of IDs.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class SpotLineModel(
    val name: String,
    val id: List<String>
): Serializable
