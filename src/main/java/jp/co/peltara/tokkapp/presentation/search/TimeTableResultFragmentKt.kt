/*
 * Maps a StopModel to "station" for a StationModel, otherwise "stop".
 */
@file:JvmName("TimeTableResultFragmentKt")

package jp.co.peltara.tokkapp.presentation.search

import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel

fun StopModel.toKindParam(): String = if (this is StationModel) "station" else "stop"
