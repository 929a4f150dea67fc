/*
 * The shared shape of a stop's details: the stop, its timetable entries and its state.
 */
package jp.co.peltara.domain.model

interface StopInformationModel {
  val model: StopModel
  val timeTable: List<TimeTableModel>
  val state: StateModel
}
