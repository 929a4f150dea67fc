/*
 * Shows at most two timetable rows in a RecyclerView, using either the station or the bus-stop row
 * layout, chosen once by the adapter's type. Callers hand in data through update, which swaps the
 * list and the station widget together and rebinds every row. onBindViewHolder fills the icon,
 * time and direction that both holder kinds share. For station rows it also sets the home number
 * label and a click handler that passes the item to the station widget. Rows whose time is "--:--"
 * are drawn shorter and are never clickable.
 */
package jp.co.peltara.tokkapp.presentation.component.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.peltara.domain.model.TimeTableModel
import jp.co.peltara.tokkapp.R

class TimeTableAdapter(val type: TimeTableAdapter.Companion.TimeTableType) : RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder>() {

    /**
     * update replaces this whole list, but getItemCount caps it at TIME_TABLE_SIZE, so items past
     * the second are never bound.
     */
    private var list = listOf<TimeTableModel>()

    /**
     * When this is null, station rows get no click handler.
     */
    private var stationWidget: StationWidget? = null

    fun update(
        list: List<TimeTableModel>,
        stationWidget: StationWidget?,
    ) {
        this.list = list
        this.stationWidget = stationWidget
        // A full refresh is needed because the list is replaced outright and no diff is computed.
        notifyDataSetChanged()
    }

    abstract class TimeTableViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract val icon: TextView
        abstract val time: TextView
        abstract val direction: TextView
    }

    class StationTimeTableViewHolder(v: View) : TimeTableViewHolder(v) {
        override val icon: TextView = v.findViewById(R.id.icon)
        override val time: TextView = v.findViewById(R.id.text_time)
        override val direction: TextView = v.findViewById(R.id.txt_direction)
        val labelHome: TextView = v.findViewById(R.id.label_home)
        val home: TextView = v.findViewById(R.id.txt_home_no)
        val background: View = v.findViewById(R.id.bg_item_time_table_station)
    }

    class BusStopTimeTableViewHolder(v: View) : TimeTableViewHolder(v) {
        override val icon: TextView = v.findViewById(R.id.icon)
        override val time: TextView = v.findViewById(R.id.text_time)
        override val direction: TextView = v.findViewById(R.id.txt_direction)
    }

    /**
     * viewType is ignored, so every row of one adapter uses the layout that the constructor's type
     * picks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder =
        when (type) {
            TimeTableType.STATION -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_time_table_station,
                        parent,
                        false)
                StationTimeTableViewHolder(view)
            }
            TimeTableType.BUS_STOP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_table_bus,
                    parent,
                    false)
                BusStopTimeTableViewHolder(view)
            }
        }

    override fun getItemCount(): Int {
        // With 5 items the count is 2, with 1 item it is 1, and with an empty list it is 0.
        return if (list.size < TIME_TABLE_SIZE) list.size else TIME_TABLE_SIZE
    }

    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
        val item = list[position]

        holder.itemView.run {
            // The dp value is turned into pixels by the screen density. At density 2.0 a "--:--"
            // row is 90 px high and any other row is 140 px.
            layoutParams.height =
                ((if (item.time == "--:--") 45 else 70) * context.resources.displayMetrics.density).toInt()
        }

        with(holder) {
            time.text = item.time
            icon.text = item.icon.text
            icon.background = item.icon.background
            direction.text = item.directionName
        }

        if (holder is StationTimeTableViewHolder) {
            with(holder) {
                home.text = item.homeNo
                // A null homeNo hides the label, and GONE also frees its space.
                labelHome.visibility = if (item.homeNo != null) View.VISIBLE else View.GONE
                val layoutParams = labelHome.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is 6 dp on the short placeholder row and 12 dp on a normal row, to
                // match the two row heights.
                layoutParams.bottomMargin =
                    ((if (item.time == "--:--") 6 else 12) * holder.itemView.context.resources.displayMetrics.density).toInt()
            }

            // The lambda reads stationWidget when the row is clicked, not when it is bound, so it
            // uses whichever widget the latest update set.
            if (item.time != "--:--" && stationWidget != null) {
                holder.background.isClickable = true
                holder.background.setOnClickListener {
                    stationWidget?.showWebViewDialog(item)
                }
            } else {
                // Holders are recycled, so this clears any listener left over from an earlier
                // clickable row.
                holder.background.setOnClickListener(null)
                holder.background.isClickable = false
            }

        }
    }

    companion object {
        private const val TIME_TABLE_SIZE = 2

        enum class TimeTableType {
            STATION,
            BUS_STOP
        }
    }

}
