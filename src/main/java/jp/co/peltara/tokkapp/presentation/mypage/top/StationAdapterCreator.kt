/*
 * Builds the StationWidgetAdapter for My Page by supplying all of its click and selection
 * callbacks, each bound to the owning MyPageTopFragment. Most callbacks first tell the fragment's
 * presenter about the action and then navigate or open a dialog. Line, direction and bus-pole
 * changes follow one shared path: the presenter supplies the options, an AppListDialog shows them,
 * and the picked option goes back to the presenter. The result then replaces the item in the
 * fragment's _stationAdapter and redraws the widget view that was tapped. The class reaches into
 * the fragment's internal _presenter and _stationAdapter fields.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.navigation.fragment.findNavController
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.LineDirectionsItem
import jp.co.peltara.tokkapp.mapper.toAppListDialogItem
import jp.co.peltara.tokkapp.mapper.toDirectionItem
import jp.co.peltara.tokkapp.mapper.toLineItem
import jp.co.peltara.tokkapp.mapper.toMyStopInformationItem
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog
import jp.co.peltara.tokkapp.presentation.component.widget.StationWidget
import jp.co.peltara.tokkapp.presentation.component.widget.overrideLine
import jp.co.peltara.tokkapp.presentation.component.widget.overridePole
import jp.co.peltara.tokkapp.presentation.stationinfo.AppWebPage

/**
 * マイ駅・マイバス停ウィジェット設定
 */
internal class StationAdapterCreator(internal val fragment: MyPageTopFragment) : () -> StationWidgetAdapter {
    /**
     * A new adapter is built on every call. requireContext throws if the fragment is not attached.
     * Both add callbacks navigate with the destination they receive unchanged, and that
     * destination decides only which presenter event fires: a MY_STATION or MY_BUS "from home
     * station" value gives the my-station event, and anything else gives the my-bus-stop event.
     * Station info passes directionId 0 when no line direction is set, an empty timetable URL and
     * HOME, so StationInfoFragment shows station info rather than a timetable. The bus suspension
     * and timetable screens get "" when their URL is null.
     */
    override fun invoke(): StationWidgetAdapter = StationWidgetAdapter(
        fragment.requireContext(),
        _onClickAdd = {
            fragment._presenter.onClickAddMyStand()
            fragment.findNavController().navigate(MyPageTopFragmentDirections.goToMyStopList(Destination.MY_STOP_FROM_HOME_NO_ITEM))
        },
        _onClickStationAdd = { destination ->
            if (destination == Destination.MY_STATION_ADD_FROM_HOME_STATION) fragment._presenter.onClickMyStation_AddStation() else fragment._presenter.onClickMyBusStop_AddStation()
            fragment.findNavController().navigate(MyPageTopFragmentDirections.goToMyStopRegister(destination))
        },
        _onClickBusAdd = { destination ->
            if (destination == Destination.MY_BUS_ADD_FROM_HOME_STATION) fragment._presenter.onClickMyStation_AddBusStop() else fragment._presenter.onClickMyBusStop_AddBusStop()
            fragment.findNavController().navigate(MyPageTopFragmentDirections.goToMyStopRegister(destination))
        },
        _onClickStopEdit = StationAdapterStopListClick(this),
        _onSelectStationLine = { view, station ->
            fragment._presenter.onSelectLine(station) {
                // Options are deduplicated by lineId, keeping the first occurrence, and then
                // sorted ascending: lineIds [3, 1, 3] give [1, 3]. The picked item is cast to
                // LineDirectionsItem, so a list item of another type throws ClassCastException.
                AppListDialog.AppListDialogBuilder()
                    .setTitle("路線選択")
                    .setListItem(it.distinctBy { item -> item.lineId }.sortedBy { item -> item.lineId }.map { item -> item.toLineItem() })
                    .onSelectItem { item -> changeLineDirection(view, station, item as LineDirectionsItem) }
                    .build()
                    .show(fragment.childFragmentManager, AppListDialog.TAG_APP_LIST_DIALOG)
            }
        },
        _onSelectStationDirection = { view, station ->
            fragment._presenter.onSelectDirection(station) { lineDirections ->
                AppListDialog.AppListDialogBuilder()
                    .setTitle("方面選択")
                    .setListItem(lineDirections.map { item -> item.toDirectionItem() })
                    .onSelectItem { item -> changeLineDirection(view, station, item as LineDirectionsItem) }
                    .build()
                    .show(fragment.childFragmentManager, AppListDialog.TAG_APP_LIST_DIALOG)
            }
        },
        _onClickTimetableWeekSelection = { item ->
            fragment._presenter.onClickTimetableWeekSelection()
            TimetableWeekSelectionDialog.TimetableWeekSelectionDialogBuilder()
                .setModel(item)
                .build()
                .setOnScreenDialog { fragment._presenter.onShowTimeTableDialog() }
                .setOnClickWeekDay { fragment._presenter.onClickWeekday() }
                .setOnClickWeekEnd { fragment._presenter.onClickHoliday() }
                .show(fragment.childFragmentManager, TimetableWeekSelectionDialog.TAG_TIMETABLE_WEEKSELECTION_DIALOG)
        },
        _onClickTrainPosition = {
            fragment._presenter.onClickTrainInfo()
            fragment.findNavController().navigate(
                MyPageTopFragmentDirections.goToTrainPosition("${it.lineDirection?.trainPositionLineId}", "${it.id}")
            )
        },
        _onClickStationInfo = {
            fragment.findNavController().navigate(
                MyPageTopFragmentDirections.goToStationInfo(it.id, it.lineDirection?.directionId ?: 0, "", Destination.HOME)
            )
        },
        _onClickTaxi = TaxiListClick(this),
        _onClickShowDetail = OperationInfoClick(this),
        _onSelectBusPole = { view, busStop ->
            fragment._presenter.onSelectPole(busStop) { poles ->
                AppListDialog.AppListDialogBuilder()
                    .setTitle("のりば選択")
                    .setListItem(poles.map { item -> item.toAppListDialogItem() })
                    .onSelectItem { item ->
                        fragment._presenter.onChangePole(busStop.overridePole((item as BusDirectionsItem).data)) { information ->
                            fragment._stationAdapter.overrideItem(information.toMyStopInformationItem())
                            // The same presenter result updates both the adapter's stored item and
                            // the tapped widget, so the list data and the shown widget agree.
                            view.updateWidget(information)
                        }
                    }
                    .build()
                    .show(fragment.childFragmentManager, AppListDialog.TAG_APP_LIST_DIALOG)
            }
        },
        _onClickBusArrival = {
            fragment.findNavController().navigate(
                MyPageTopFragmentDirections.goToBusStopInfo(it.id, it.pole?.id ?: 0, Destination.HOME)
            )
        },
        _onClickBusSuspension = {
            fragment._presenter.onClickBusSuspensionInfo()
            fragment.findNavController().navigate(MyPageTopFragmentDirections.goToBusSuspension(it.suspendInfoUrl ?: ""))
        },
        _onClickBusTimeTable = {
            fragment._presenter.onClickBusTimeTable()
            fragment.findNavController().navigate(MyPageTopFragmentDirections.goToBusTimeTable(it.timetableUrl ?: ""))
        },
        _onClickTrainInfo = { lineId, timeTable ->
            fragment._presenter.onShowArrivalTimeDialog()
            MyPageTopWebViewDialog.MyPageTopWebViewDialogBuilder()
                .setParam(AppWebPage.trainArrival("$lineId", timeTable.operationNumber.orEmpty()), true)
                .build()
                .show(fragment.childFragmentManager, MyPageTopWebViewDialog.TAG_MY_PAGE_TOP_WEBVIEW_DIALOG)
        },
    )

    /**
     * 選んだ路線・方面で駅情報を取り直し、一覧とウィジェットを差し替える
     */
    private fun changeLineDirection(view: StationWidget, station: StationModel, item: LineDirectionsItem) {
        // Shared by the line dialog and the direction dialog. The station, with the picked line
        // applied through overrideLine, goes to the presenter, and the returned information drives
        // the update.
        fragment._presenter.onChangeLineDirection(station.overrideLine(item.data)) { information ->
            fragment._stationAdapter.overrideItem(information.toMyStopInformationItem())
            // The widget is updated directly from the result, alongside replacing the adapter
            // item.
            view.updateWidget(information)
        }
    }
}
