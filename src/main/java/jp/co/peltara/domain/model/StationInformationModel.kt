/*
 * Holds a station with its timetable, state and forecast, plus optional taxi entries and weekday
 * and weekend timetable URLs.
 */
package jp.co.peltara.domain.model

data class StationInformationModel(
    override val model: StationModel,
    override val timeTable: List<TimeTableModel>,
    override val state: StateModel,
    val foreCastModel: ForeCastModel,
    val taxiModel: List<TaxiModel>? = null,
    val timetableUrlWeekday: String = "",
    val timetableUrlWeekend: String = ""
) : StopInformationModel
