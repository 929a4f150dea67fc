/*
 * Shows a clickable list of bus-stop names. update swaps in a whole new list and redraws every
 * row, and a tap passes the row's BusStopModel to the optional listener.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.tokkapp.R

class BusStopAdapter(private val _listener: ((BusStopModel) -> Unit)?) :
    RecyclerView.Adapter<BusStopAdapter.BusStopViewHolder>() {

    private var _list: List<BusStopModel> = listOf()

    /**
     * The list is replaced by reference with no diffing, so callers must pass the complete new
     * list.
     */
    fun update(list: List<BusStopModel>) {
        _list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusStopViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bus_stop, parent, false)
        return BusStopViewHolder(view)
    }

    override fun onBindViewHolder(holder: BusStopViewHolder, position: Int) {
        holder.busStopName.setText(_list[position].name)
        // The position is captured at bind time, but _list is read when the tap happens; with a
        // null listener taps do nothing.
        holder.root.setOnClickListener {
            _listener?.invoke(_list[position])
        }
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    class BusStopViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val busStopName: TextView = view.findViewById(R.id.bus_stop_name)
        val root: ConstraintLayout = view.findViewById(R.id.root)
    }
}
