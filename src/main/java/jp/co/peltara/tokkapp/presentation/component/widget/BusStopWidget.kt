/*
 * Shows one bus stop's information from a BusStopInformationModel: stop name, a pole selector, a
 * timetable list and three action buttons. Data arrives through the data constructor or
 * updateWidget; both store it in _data and call initialize, which builds a fresh adapter and picks
 * the normal or error layout from the state. Either layout first runs setupContent to fill the
 * shared views. Listeners are kept as nullable lambdas, so a click with no listener set does
 * nothing.
 */
package jp.co.peltara.tokkapp.presentation.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StateModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.WidgetBusStopBinding
import jp.co.peltara.tokkapp.presentation.component.widget.TimeTableAdapter.Companion.TimeTableType

/**
 * バス現在情報
 *
 * バス停の各種情報を表示する
 */
class BusStopWidget : FrameLayout {
    /**
     * These view constructors leave _data unset, so updateWidget must run before any content is
     * shown.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * lateinit: only the data constructor or updateWidget assigns it, and initialize reads it.
     */
    private lateinit var _data: BusStopInformationModel
    /**
     * Replaced on every initialize; setupContent then attaches the new instance to the recycler.
     */
    private lateinit var _timeTableAdapter: TimeTableAdapter
    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout under
     * every constructor.
     */
    private val _binding: WidgetBusStopBinding =
        WidgetBusStopBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    /**
     * Gets this widget plus the current model, but only fires when the pole selector is enabled,
     * which needs more than one pole.
     */
    private var _onSelectPole: ((BusStopWidget, BusStopModel) -> Unit)? = null
    fun onSelectPole(listener: (BusStopWidget, BusStopModel) -> Unit) {
        _onSelectPole = listener
    }

    /** 「時刻表を表示（特急配信）」押下時に発火する */
    private var _onClickBusTimetable: ((BusStopModel) -> Unit)? = null
    fun onClickBusTimeTable(listener: (BusStopModel) -> Unit) {
        _onClickBusTimetable = listener
    }

    /** 「バスの現在地を見る」押下時に発火する */
    private var _onClickBusArrival: ((BusStopModel) -> Unit)? = null
    fun onClickBusArrival(listener: (BusStopModel) -> Unit) {
        _onClickBusArrival = listener
    }

    /** 「運行情報を見る」押下時に発火する */
    private var _onClickBusSuspension: ((BusStopModel) -> Unit)? = null
    fun onClickBusSuspension(listener: (BusStopModel) -> Unit) {
        _onClickBusSuspension = listener
    }

    constructor(context: Context, data: BusStopInformationModel) : super(context) {
        _data = data
        initialize()
    }

    /**
     * 表示情報を更新
     */
    fun updateWidget(data: BusStopInformationModel) {
        _data = data
        initialize()
    }

    /**
     * 表示情報をセットする
     */
    private fun initialize() {
        // A new adapter on each call drops the rows from earlier data.
        _timeTableAdapter = TimeTableAdapter(TimeTableType.BUS_STOP)

        // Only NORMAL hides the error panels; every other state shows them.
        when (_data.state) {
            StateModel.NORMAL -> setupNormalView()
            else -> setupFinishView(_data.state)
        }
    }

    private fun setupFinishView(state: StateModel) {
        setupContent()

        _binding.errorContent.visibility = View.VISIBLE
        _binding.errorNotArrival.root.visibility = View.VISIBLE
        // The timetable is still loaded, so the list stays filled behind the error message.
        _timeTableAdapter.update(_data.timeTable, null)
        // ERROR shows the network message; any other non-normal state shows the not-arrival
        // message.
        _binding.errorNotArrival.root.findViewById<TextView>(R.id.text).text =
            when (state) {
                StateModel.ERROR -> context.getString(R.string.txt_error_network)
                else -> context.getString(R.string.txt_error_bus_not_arrival)
            }
    }

    private fun setupNormalView() {
        setupContent()

        _binding.errorContent.visibility = View.GONE
        _binding.errorNotArrival.root.visibility = View.GONE
        _timeTableAdapter.update(_data.timeTable, null)
    }

    private fun setupContent() {
        _binding.busStopName.text = _data.model.name
        // Picks the badged suspension icon when the model flags highlighted suspension info.
        if (_data.model.isSuspendInfoHighlighted) {
            _binding.suspensionInfo.setImageResource(R.drawable.myhankyu_btn_unkyu_badged)
        } else {
            _binding.suspensionInfo.setImageResource(R.drawable.myhankyu_btn_unkyu)
        }
        _binding.selectPole.apply {
            // With poleCount 3 the selector is enabled with an open arrow; with 1 or 0 it is
            // disabled and the arrow is cleared.
            if (_data.poleCount > 1) {
                isEnabled = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.myhankyu_ic_open_blue, 0)
            } else {
                isEnabled = false
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            text = _data.model.pole?.name
            // The lambda reads _data at click time, so after updateWidget it reports the new
            // model.
            setOnClickListener {
                _onSelectPole?.invoke(
                    this@BusStopWidget,
                    _data.model
                )
            }
        }
        _binding.timeTableRecycler.apply {
            // A new layout manager is set on each call, along with the newly built adapter.
            layoutManager = LinearLayoutManager(context)
            adapter = _timeTableAdapter
        }
        // Each button passes the current model to its listener, if one is set.
        _binding.busTimeTable.setOnClickListener { _onClickBusTimetable?.invoke(_data.model)  }
        _binding.busArriveInfo.setOnClickListener { _onClickBusArrival?.invoke(_data.model) }
        _binding.suspensionInfo.setOnClickListener { _onClickBusSuspension?.invoke(_data.model) }
    }
}
