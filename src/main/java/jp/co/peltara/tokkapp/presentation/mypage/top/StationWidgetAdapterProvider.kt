/*
 * Creates the station widget adapter and binds each of its callbacks to the my-page fragment, its
 * presenter, a list or week-selection dialog, or a navigation action. Because it calls
 * requireContext, invoking it is only valid while the fragment is attached. Line and direction
 * choices take two steps: the presenter hands the options to a callback that opens a list dialog,
 * and the picked item flows back to the fragment or presenter. A picked direction overrides the
 * station's line, and the presenter's result replaces the adapter item and redraws the widget.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.navigation.fragment.findNavController
import jp.co.peltara.domain.model.StopInformationModel
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.LineDirectionsItem
import jp.co.peltara.tokkapp.mapper.toDirectionItem
import jp.co.peltara.tokkapp.mapper.toLineItem
import jp.co.peltara.tokkapp.mapper.toMyStopInformationItem
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog
import jp.co.peltara.tokkapp.presentation.component.widget.overrideLine

/**
 * Implements a no-argument function type, so holders call it like a function to get an adapter.
 */
internal class StationWidgetAdapterProvider(private val fragment: MyPageTopFragment): () -> StationWidgetAdapter {
    /**
     * Each invocation builds a new adapter. The train-position route builds its ids with string
     * templates, so a null lineDirection passes the text "null" as lineId. The station-info route
     * falls back to direction id 0. The timetable dialog notifies the presenter before it is
     * shown.
     */
    override fun invoke() = StationWidgetAdapter(
        context = fragment.requireContext(),
        onSelectStation = { fragment.onSelectStation() },
        onSelectTimeTable = { destination -> fragment.onSelectTimeTable(destination) },
        onSelectStationSetting = { destination -> },
        onSetting = { fragment.onSetting() },
        onSelectLine = { view, station ->
            fragment._presenter.onSelectLine(station) {
                // Options are deduplicated by lineId and then sorted by it before mapping, so each
                // line appears once in order; for example, ids B, A, B become A, B.
                AppListDialog.AppListDialogBuilder()
                    .setTitle("路線選択")
                    .setListItem(it.distinctBy { item -> item.lineId }.sortedBy { item -> item.lineId }.map { item -> item.toLineItem() })
                    .onSelectItem { direction -> fragment.onLineSelect(station, direction as LineDirectionsItem) }
                    .build()
                    .show(fragment.childFragmentManager, "TAG_APP_LIST_DIALOG")
            }
        },
        onSelectDirection = { view, station ->
            fragment._presenter.onSelectDirection(station) { lineDirections ->
                AppListDialog.AppListDialogBuilder()
                    .setTitle("方面選択")
                    .setListItem(lineDirections.map { item -> item.toDirectionItem() })
                    .onSelectItem { item ->
                        fragment._presenter.onChangeLineDirection(station.overrideLine((item as LineDirectionsItem).data)) { information ->
                            fragment._stationAdapter.overrideItem((information as StopInformationModel).toMyStopInformationItem())
                            // The result arrives untyped and is cast to StopInformationModel.
                            // Updating both the adapter item and the passed view keeps the stored
                            // data and the visible widget in step.
                            view.updateWidget(information)
                        }
                    }
                    .build()
                    .show(fragment.childFragmentManager, "TAG_APP_LIST_DIALOG")
            }
        },
        onSelectTimetableSetting = { item ->
            fragment._presenter.onClickTimetableWeekSelection()
            TimetableWeekSelectionDialog.TimetableWeekSelectionDialogBuilder()
                .setModel(item)
                .build()
                .setOnScreenDialog { fragment._presenter.onShowTimeTableDialog() }
                .setOnClickWeekDay { fragment._presenter.onClickWeekday() }
                .setOnClickWeekEnd { fragment._presenter.onClickHoliday() }
                .show(fragment.childFragmentManager, "TAG_TIMETABLE_WEEKSELECTION_DIALOG")
        },
        onClickTrainPosition = {
            fragment.findNavController().navigate(
                MyPageTopFragmentDirections.goToTrainPosition(
                    lineId = "${it.lineDirection?.trainPositionLineId}",
                    stationId = "${it.id}",
                )
            )
        },
        onClickExpresslySettings = {
            fragment.findNavController().navigate(
                MyPageTopFragmentDirections.goToStationInfo(
                    it.id,
                    it.lineDirection?.directionId ?: 0,
                    "",
                    Destination.HOME
                )
            )
        },
        onClickExpresslyConfirm = { station -> fragment.onSelectExpressly(station) },
        onDeleteExpresslySelection = { },
        onSelectBusStop = { view, station -> fragment.onSelectBusStop(view, station) },
        onSelectBusSetting = { station -> fragment.onSelectBusStopSetting(station) },
        onSelectBusTimeTable = { station -> fragment.onSelectBusStopTimeTable(station) },
        onClickCorrectDelay = { station -> fragment.onSelectBusStopCorrectDelay(station) },
        onClickWeatherIcon = { position, timeTable -> fragment.onSelectWeather(position, timeTable) },
       )
}
