/*
 * Bundles a bus stop with its timetable, its state and a pole count that defaults to 0.
 */
package jp.co.peltara.domain.model

data class BusStopInformationModel(
    override val model: BusStopModel,
    override val timeTable: List<TimeTableModel>,
    override val state: StateModel,
    val poleCount: Int = 0
) : StopInformationModel
