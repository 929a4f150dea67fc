/*
 * Shows one station's card, with its name, weather, line and direction pickers, a timetable list,
 * shortcut icons and a banner that depends on the data's state, and passes user taps to callbacks
 * set from outside. Data arrives through the data constructor or updateWidget, and both run
 * initialize. initialize picks one setup method from _data.state. Every setup method first runs
 * setupContent for the shared header and then sets which banner and timetable views are shown.
 * Click handlers read _data and the callback fields only when tapped, so later updates and
 * listener changes apply without rebinding.
 */
package jp.co.peltara.tokkapp.presentation.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import jp.co.peltara.domain.model.StateModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.TaxiModel
import jp.co.peltara.domain.model.TimeTableModel
import jp.co.peltara.tokkapp.BuildConfig
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.WidgetStationBinding
import jp.co.peltara.tokkapp.ext.EventTracker

/**
 * The three layout constructors never set _data, so updateWidget must run before any tap handler,
 * initialize or showWebViewDialog reads it; otherwise the lateinit access throws.
 */
class StationWidget : FrameLayout {
    /**
     * Callback slots start as null; each tap handler calls its slot with ?.invoke, so a tap does
     * nothing until the matching on… setter has run.
     */
    private var _onSelectStationLine: ((StationWidget, StationModel) -> Unit)? = null
    private var _onSelectStationDirection: ((StationWidget, StationModel) -> Unit)? = null
    private var _onClickStationInfo: ((StationModel) -> Unit)? = null
    private var _onClickTrainPosition: ((StationModel) -> Unit)? = null
    private var _onClickTimetableWeekSelection: ((StationInformationModel) -> Unit)? = null
    private var _onClickTaxi: ((List<TaxiModel>) -> Unit)? = null
    private var _onClickShowDetail: (() -> Unit)? = null
    private var _onClickTrainInfo: ((trainLine: Int, timeTable: TimeTableModel) -> Unit)? = null
    private val _eventTracker: EventTracker
    private var _binding: WidgetStationBinding
    /**
     * Replaced as a whole on each updateWidget; tap handlers capture the field, not a copy, so
     * they always see the latest model.
     */
    private lateinit var _data: StationInformationModel
    /**
     * Built anew in initialize on every update, so the timetable never keeps rows from a previous
     * model.
     */
    private lateinit var _timeTableAdapter: TimeTableAdapter

    /**
     * Each constructor inflates the binding attached to this view, so the card's layout becomes
     * this FrameLayout's child.
     */
    constructor(context: Context) : super(context, null) {
        _eventTracker = EventTracker(context = context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = WidgetStationBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _eventTracker = EventTracker(context = context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = WidgetStationBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        _eventTracker = EventTracker(context = context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = WidgetStationBinding.inflate(inflater, this, true)
    }


    /**
     * The only constructor that renders at once, because it is the only one that receives data.
     */
    constructor(context: Context, data: StationInformationModel) : super(context, null) {
        _eventTracker = EventTracker(context = context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = WidgetStationBinding.inflate(inflater, this, true)
        _data = data
        initialize()
    }


    fun onSelectLine(listener: (StationWidget, StationModel) -> Unit) {
        _onSelectStationLine = listener
    }

    fun onSelectDirection(listener: (StationWidget, StationModel) -> Unit) {
        _onSelectStationDirection = listener
    }

    fun onClickTimetableWeekSelection(listener: (StationInformationModel) -> Unit) {
        _onClickTimetableWeekSelection = listener
    }

    fun onClickTrainPosition(listener: (StationModel) -> Unit) {
        _onClickTrainPosition = listener
    }

    fun onClickStationInfo(listener: (StationModel) -> Unit) {
        _onClickStationInfo = listener
    }

    fun onClickTaxi(listener: (List<TaxiModel>) -> Unit) {
        _onClickTaxi = listener
    }

    fun onClickShowDetail(listener: () -> Unit) {
        _onClickShowDetail = listener
    }

    /**
     * Called from showWebViewDialog, and only after that method's checks pass.
     */
    fun onClickTraininfo(listener: (trainLine: Int, timeTable: TimeTableModel) -> Unit) {
        _onClickTrainInfo = listener
    }

    /**
     * Re-renders the whole card, including a fresh timetable adapter and, for the normal state,
     * one more tracking event.
     */
    fun updateWidget(data: StationInformationModel) {
        _data = data
        initialize()
    }

    private fun initialize() {
        _timeTableAdapter = TimeTableAdapter(TimeTableAdapter.Companion.TimeTableType.STATION)
        // Any state not listed here, including a normal one, falls through to setupNormalView.
        when (_data.state) {
            StateModel.ERROR -> setupErrorView()
            StateModel.HAS_NOTIFICATION -> setupHasNotificationView()
            StateModel.MAINTENANCE -> setupMaintenanceView()
            StateModel.FINISH -> setupFinishView()
            StateModel.HAS_OPERATION -> setupHasOperationView()
            else -> setupNormalView()
        }
    }

    /**
     * Maintenance, operation, finish and error views show errorContent and one of its three
     * sub-banners. They never set up timeTableRecycler, so it keeps whatever adapter a previous
     * render gave it.
     */
    private fun setupMaintenanceView() {
        setupContent()
        _binding.errorNotShown.visibility = View.GONE
        _binding.errorContent.visibility = View.VISIBLE
        _binding.errorInfo.root.visibility = View.GONE
        _binding.errorFinish.root.visibility = View.GONE
        _binding.errorMaintenance.root.visibility = View.VISIBLE
    }

    private fun setupHasOperationView() {
        setupContent()
        _binding.errorNotShown.visibility = View.GONE
        _binding.errorContent.visibility = View.VISIBLE
        _binding.errorFinish.root.visibility = View.GONE
        _binding.errorInfo.root.visibility = View.VISIBLE
        _binding.errorMaintenance.root.visibility = View.GONE
        // The button is looked up inside the included banner on each render, and its listener is
        // replaced each time rather than added again.
        _binding.errorInfo.root.findViewById<AppCompatButton>(R.id.btn_show_operation).setOnClickListener {
            _onClickShowDetail?.invoke()
        }
    }

    private fun setupFinishView() {
        setupContent()
        _binding.errorNotShown.visibility = View.GONE
        _binding.errorContent.visibility = View.VISIBLE
        _binding.errorFinish.root.visibility = View.VISIBLE
        _binding.errorInfo.root.visibility = View.GONE
        _binding.errorMaintenance.root.visibility = View.GONE
        _binding.errorFinish.root.findViewById<TextView>(R.id.text).text =
            context.getString(R.string.txt_error_finish)
    }

    /**
     * Error reuses the finish banner layout and changes only its text, so the two states look
     * alike apart from the message.
     */
    private fun setupErrorView() {
        setupContent()
        _binding.errorNotShown.visibility = View.GONE
        _binding.errorContent.visibility = View.VISIBLE
        _binding.errorFinish.root.visibility = View.VISIBLE
        _binding.errorInfo.root.visibility = View.GONE
        _binding.errorMaintenance.root.visibility = View.GONE
        _binding.errorFinish.root.findViewById<TextView>(R.id.text).text =
            context.getString(R.string.txt_error_network)
    }

    private fun setupHasNotificationView() {
        setupContent()
        _binding.errorContent.visibility = View.GONE
        _binding.errorNotShown.visibility = View.VISIBLE
        // Departure times are hidden while a notification is shown
        _timeTableAdapter.update(_data.timeTable.map {
            // Only icon, direction name and home number are kept. Operation number, direction
            // check and train kind do not pass into these rows, and the adapter gets null instead
            // of this widget.
            TimeTableModel(it.icon, "--:--", it.directionName, it.homeNo)
        }, null)
        _binding.timeTableRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _timeTableAdapter
        }
    }

    private fun setupNormalView() {
        // The event is recorded on every render that reaches the normal state, not once per
        // widget.
        _eventTracker.track(EventTracker.MyPeltaraEvent.MY_STATION_OPERATION_INFO)
        setupContent()
        _binding.errorContent.visibility = View.GONE
        _binding.errorNotShown.visibility = View.GONE
        // Passing this hands the widget to the adapter, which the notification view does not do.
        _timeTableAdapter.update(_data.timeTable, this)
        _binding.timeTableRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _timeTableAdapter
        }
    }

    /**
     * Shared header used by every state, so all these bindings and listeners are reset on each
     * render.
     */
    private fun setupContent() {
        _binding.stationName.text = _data.model.name
        Glide.with(this)
            .load(_data.foreCastModel.iconUrl)
            .fitCenter()
            .into(_binding.iconWeather)
        // Example: max 25 and min 18 show as "25/18", with no unit added.
        _binding.textWeather.text =
            "${_data.foreCastModel.maxTemperature}/${_data.foreCastModel.minTemperature}"

        _binding.textLine.apply {
            text = _data.model.lineDirection?.lineName
            // lineDirection must be non-null here because !! throws otherwise. Example: lineCount
            // 1 disables the picker and clears its arrow, and lineCount 2 enables it with the open
            // icon.
            if (_data.model.lineDirection!!.lineCount > 1) {
                isEnabled = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.myhankyu_ic_open,
                    0
                )
            } else {
                isEnabled = false
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            // Passes this widget along so the listener can call updateWidget on it after a new
            // line is picked.
            setOnClickListener {
                _onSelectStationLine?.invoke(this@StationWidget, _data.model)
            }
        }
        _binding.textDirection.apply {
            text = _data.model.lineDirection?.directionName
            // Same rule as the line picker, with directionCount deciding whether a choice exists.
            if (_data.model.lineDirection!!.directionCount > 1) {
                isEnabled = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.myhankyu_ic_open,
                    0
                )
            } else {
                isEnabled = false
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            setOnClickListener {
                _onSelectStationDirection?.invoke(this@StationWidget, _data.model)
            }
        }
        _binding.timetableWeekselection.setOnClickListener {
            _onClickTimetableWeekSelection?.invoke(_data)
        }

        // The week selection is hidden for any line id listed in BuildConfig.LINE_IDS_NOSE and
        // shown for all other ids.
        _binding.timetableWeekselection.isVisible =
            !BuildConfig.LINE_IDS_NOSE.contains(_data.model.lineDirection!!.lineId)

        // The taxi icon gets a right margin when the train position icon is hidden
        val switchOffset = if (_data.model.lineDirection?.trainPositionLineId == 0) {
            _binding.trainPosition.visibility = View.GONE
            // Example: trainPositionLineId 0 hides the train-position icon and gives the taxi icon
            // a right margin of 20 px. Any other id shows the icon and leaves the margin at 0.
            20
        } else {
            _binding.trainPosition.visibility = View.VISIBLE
            _binding.trainPosition.setOnClickListener {
                _onClickTrainPosition?.invoke(_data.model)
            }
            0
        }
        (_binding.taxi.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.rightMargin = switchOffset
        }

        _binding.stationInfo.setOnClickListener {
            _onClickStationInfo?.invoke(_data.model)
        }

        _binding.taxi.apply {
            setOnClickListener {
                // A null taxi list skips the callback. An empty list passes this check, but the
                // view is disabled below.
                _data.taxiModel?.let {
                    _onClickTaxi?.invoke(it)
                }
            }
            // Null and empty lists both give false, and the icon switches to the inactive drawable
            // to match.
            isEnabled = _data.taxiModel?.isNotEmpty() ?: false
            setImageResource(
                if (isEnabled) R.drawable.myhankyu_ic_taxi else R.drawable.myhankyu_ic_taxi_deactive
            )
        }
    }

    /**
     * Opens train info only when the line has a train-position id other than 0 and the row's
     * operationNumber, directionName and trainKindKey are all non-null and non-empty. Example: an
     * empty trainKindKey means nothing happens.
     */
    fun showWebViewDialog(timeTableModel: TimeTableModel) {
        // Compared with != 0, so a null lineDirection also passes this check and reaches the !!
        // below.
        if (_data.model.lineDirection?.trainPositionLineId != 0) {
            if (timeTableModel.operationNumber != null && timeTableModel.operationNumber!!.isNotEmpty()) {
                if (timeTableModel.directionName != null && timeTableModel.directionName!!.isNotEmpty()) {
                    if (timeTableModel.trainKindKey != null && timeTableModel.trainKindKey!!.isNotEmpty()) {
                        _onClickTrainInfo?.invoke(
                            _data.model.lineDirection!!.trainPositionLineId,
                            timeTableModel
                        )
                    }
                }
            }
        }
    }
}
