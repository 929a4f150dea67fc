/*
 * Holds the regular station lines and the extra lines as separate serializable lists.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class AllStationModel(val lines: List<LineModel>,val extraLines: List<LineModel>):Serializable
