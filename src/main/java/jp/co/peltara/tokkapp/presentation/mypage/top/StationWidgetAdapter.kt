/*
 * Turns a list of my-stop items into the pages of a ViewPager. Station and bus items become
 * StationWidget and BusStopWidget pages, and add or edit items become inflated layouts with
 * buttons. The constructor callbacks are attached to each page as it is built, so the adapter
 * itself only routes events. update swaps the list and redraws, and getItemPosition's
 * POSITION_NONE makes the pager rebuild every page. The two enable flags are read only when an
 * edit page is built, so set them before the update that should reflect them.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.PagerAdapter

import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.TaxiModel
import jp.co.peltara.domain.model.TimeTableModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.MyStopInformationItem
import jp.co.peltara.tokkapp.presentation.component.widget.BusStopWidget
import jp.co.peltara.tokkapp.presentation.component.widget.StationWidget

class StationWidgetAdapter(
    private val _context: Context,
    private val _onClickAdd: () -> Unit,
    private val _onClickStationAdd: (Destination) -> Unit,
    private val _onClickBusAdd: (Destination) -> Unit,
    private val _onClickStopEdit: () -> Unit,
    private val _onSelectStationLine: (StationWidget, StationModel) -> Unit,
    private val _onSelectStationDirection: (StationWidget, StationModel) -> Unit,
    private val _onClickTimetableWeekSelection: (StationInformationModel) -> Unit,
    private val _onClickTrainPosition: (StationModel) -> Unit,
    private val _onClickStationInfo: (StationModel) -> Unit,
    private val _onClickTaxi: (List<TaxiModel>) -> Unit,
    private val _onClickShowDetail: () -> Unit,
    private val _onSelectBusPole: (BusStopWidget, BusStopModel) -> Unit,
    private val _onClickBusArrival: (BusStopModel) -> Unit,
    private val _onClickBusSuspension: (BusStopModel) -> Unit,
    private val _onClickBusTimeTable: (BusStopModel) -> Unit,
    private val _onClickTrainInfo: (Int, TimeTableModel) -> Unit
) : PagerAdapter() {

    /**
     * Starts empty, so getCount is 0 and no page is built until update supplies a list.
     */
    private var _myStopList: List<MyStopInformationItem> = listOf()

    /**
     * Read in setMyStopButtons when an edit page is created; changing it alone does not alter
     * pages already shown until the next update rebuilds them.
     */
    var enableStationAdd: Boolean = true
    var enableBusAdd: Boolean = true

    fun update(list: List<MyStopInformationItem>) {
        _myStopList = list
        notifyDataSetChanged()
    }

    /**
     * Replaces entries in place without calling notifyDataSetChanged, so pages already on screen
     * keep their old widget until the next rebuild. A station item replaces only an entry with the
     * same model id and the same lineDirection directionId (two null directions count as equal). A
     * bus item matches on id alone. Add and edit entries are never replaced, and an item that
     * matches nothing leaves the list unchanged.
     */
    fun overrideItem(item: MyStopInformationItem) {
        _myStopList = _myStopList.map {
            if (item is MyStopInformationItem.StationInformationItem) {
                if (it is MyStopInformationItem.StationInformationItem && it.model.model.id == item.model.model.id && it.model.model.lineDirection?.directionId == item.model.model.lineDirection?.directionId) {
                    item
                } else {
                    it
                }
            } else {
                if (item is MyStopInformationItem.BusStopInformationItem && it is MyStopInformationItem.BusStopInformationItem && it.model.model.id == item.model.model.id) {
                    item
                } else {
                    it
                }
            }
        }
    }

    /**
     * The key returned by instantiateItem is the page view itself, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
     * which is how new lists and flag values reach the screen.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return _myStopList.size
    }

    /**
     * Each branch adds its view to the container before returning it, as PagerAdapter requires.
     * Any item type not handled here falls back to the add page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = _myStopList[position]
        // Each page gets a new widget built from the item's model, with the shared callbacks
        // attached, so handlers receive the widget or model that raised the event.
        val view: View = if (item is MyStopInformationItem.StationInformationItem) {
            val _stationWidget = StationWidget(_context, item.model)
            _stationWidget.let { widget ->
                widget.onSelectLine(_onSelectStationLine)
                widget.onSelectDirection(_onSelectStationDirection)
                widget.onClickTimetableWeekSelection(_onClickTimetableWeekSelection)
                widget.onClickTrainPosition(_onClickTrainPosition)
                widget.onClickStationInfo(_onClickStationInfo)
                widget.onClickTaxi(_onClickTaxi)
                widget.onClickShowDetail(_onClickShowDetail)
                widget.onClickTraininfo(_onClickTrainInfo)
            }
            container.addView(_stationWidget)
            _stationWidget
        } else if (item is MyStopInformationItem.BusStopInformationItem) {
            val _busWidget = BusStopWidget(_context, item.model)
            _busWidget.let { widget ->
                widget.onClickBusArrival(_onClickBusArrival)
                widget.onClickBusSuspension(_onClickBusSuspension)
                widget.onClickBusTimeTable(_onClickBusTimeTable)
                widget.onSelectPole(_onSelectBusPole)
            }
            container.addView(_busWidget)
            _busWidget
        } else if (item is MyStopInformationItem.AddItem) {
            val _stationAdd = setUpStationAddView()
            container.addView(_stationAdd)
            _stationAdd
        } else if (item is MyStopInformationItem.StationEditItem) {
            val _stationEdit = setUpStationEditView()
            container.addView(_stationEdit)
            _stationEdit
        } else if (item is MyStopInformationItem.BusEditItem) {
            val _busEdit = setUpBusEditView()
            container.addView(_busEdit)
            _busEdit
        } else {
            val _default = setUpStationAddView()
            container.addView(_default)
            _default
        }

        return view
    }

    /**
     * The cast holds because instantiateItem returns a View in every branch.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * The add page's only button triggers _onClickAdd, which takes no argument.
     */
    private fun setUpStationAddView(): View {
        val view = View.inflate(_context, R.layout.widget_station_add, null)
        view.findViewById<AppCompatButton>(R.id.btn_my_stop_edit).setOnClickListener {
            _onClickAdd?.invoke()
        }
        return view
    }

    /**
     * Station and bus edit pages differ only in layout and in the Destination values passed on,
     * letting the caller tell which kind of page the add request came from.
     */
    private fun setUpStationEditView(): View {
        val view = View.inflate(_context, R.layout.widget_station_edit, null)
        setMyStopButtons(
            view,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_STATION
        )

        return view
    }

    private fun setUpBusEditView(): View {
        val view = View.inflate(_context, R.layout.widget_bus_edit, null)
        setMyStopButtons(
            view,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_BUS
        )

        return view
    }

    /**
     * Buttons are hidden with GONE when disabled and receive no click listener in that case. The
     * edit button is always wired to _onClickStopEdit.
     */
    private fun setMyStopButtons(
        view: View,
        stationDestination: Destination,
        busDestination: Destination
    ) {
        if (enableStationAdd) {
            view.findViewById<AppCompatButton>(R.id.btn_my_station_add).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btn_my_station_add)
                .setOnClickListener {
                    _onClickStationAdd?.invoke(stationDestination)
                }
        } else {
            view.findViewById<AppCompatButton>(R.id.btn_my_station_add).visibility = View.GONE
        }

        if (enableBusAdd) {
            view.findViewById<AppCompatButton>(R.id.btn_my_bus_add).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btn_my_bus_add)
                .setOnClickListener {
                    _onClickBusAdd?.invoke(busDestination)
                }
        } else {
            view.findViewById<AppCompatButton>(R.id.btn_my_bus_add).visibility = View.GONE
        }

        view.findViewById<AppCompatButton>(R.id.btn_my_stop_edit).setOnClickListener {
            _onClickStopEdit?.invoke()
        }
    }
}
