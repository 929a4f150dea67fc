/*
 * Shows train lines as expandable rows, each containing a nested StationAdapter for that line's
 * stations. update diffs the old and new line lists so only changed rows are redrawn. As in the
 * bus index, each position is its own view type, so the holder for a position is built with that
 * line's stations, id and the station listener current at creation time. clear empties the
 * adapter's CompositeDisposable.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import jp.co.peltara.domain.model.LineModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.R

import net.cachapa.expandablelayout.ExpandableLayout

class TabStationAdapter : RecyclerView.Adapter<TabStationAdapter.LineViewHolder>() {

    /**
     * Receives the tapped station and an Int; it is passed together with the line id to each
     * StationAdapter.
     */
    private var _listener: ((StationModel, Int) -> Unit)? = null
    private var _list: List<LineModel> = listOf()
    private val compositeDisposable = CompositeDisposable()

    fun update(list: List<LineModel>) {
        // The diff must be computed before _list is replaced, because the callback compares the
        // old list with the new one.
        val diff = DiffUtil.calculateDiff(LineStructureDiffCallback(_list, list))
        _list = list
        diff.dispatchUpdatesTo(this)
    }

    fun onClickStation(listener: (StationModel, Int) -> Unit) {
        _listener = listener
    }

    fun clear(){
        compositeDisposable.clear()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_station_line, parent, false)
        // viewType is the position, so this picks the line for this row; a later onClickStation
        // call will not reach adapters already built.
        val stationAdapter = StationAdapter(_list[viewType].stations, _list[viewType].id, _listener)
        return LineViewHolder(view, stationAdapter)
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        // The row's selected state follows its expanded state: true while open, false while
        // closed.
        holder.itemView.setOnClickListener {
            if(holder.expandLatout.isExpanded){
                holder.expandLatout.collapse(true)
                it.isSelected = false
            } else {
                holder.expandLatout.expand(true)
                it.isSelected = true
            }
        }
        holder.lineName.text = _list[position].name
        // The line icon comes straight from the model's ic drawable.
        holder.lineIcon.setImageDrawable(_list[position].ic)
    }

    override fun getItemCount(): Int = _list.size
    /**
     * One view type per position keeps each line's station list bound to its own holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class LineViewHolder(view: View, stationAdapter: StationAdapter) : RecyclerView.ViewHolder(view) {
        val stationRecycler = view.findViewById(R.id.line_station_recycler) as RecyclerView
        val expandLatout = view.findViewById(R.id.expandable_layout) as ExpandableLayout
        val lineName = view.findViewById(R.id.line_name) as TextView
        val lineIcon = view.findViewById(R.id.line_ic) as ImageView

        init {
            stationRecycler.adapter = stationAdapter
            stationRecycler.layoutManager = LinearLayoutManager(view.context)
        }
    }
}
