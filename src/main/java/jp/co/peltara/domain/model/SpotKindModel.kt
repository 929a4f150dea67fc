/*
 * Serializable pairing of one genre with a list of lines.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class SpotKindModel(
    val genre: SpotGenreModel,
    val lines: List<SpotLineModel>
): Serializable
