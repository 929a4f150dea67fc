/*
 * Shows one expandable row per JapaneseIndex value, each holding a nested list of initials for
 * which a named bus stop exists. update stores the bus stops and rebuilds the row list from every
 * JapaneseIndex value. Each position reports its own view type, so onCreateViewHolder knows which
 * index row it is building and can give it its own filtered IndexAdapter. The click listener and
 * search function are handed to that nested adapter when the holder is created, so onClickBusStop
 * should be called before rows are first created.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.JapaneseIndex

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * _onSearchBusStop is passed unchanged to every nested IndexAdapter, which presumably looks up
 * stops for an initial.
 */
class TabBusIndexAdapter(private val _onSearchBusStop: (String) -> List<BusStopModel>) :
    RecyclerView.Adapter<TabBusIndexAdapter.IndexViewHolder>() {

    /**
     * Null until onClickBusStop is called; whatever value it has when a row is created is the one
     * that row keeps.
     */
    private var _listener: ((BusStopModel) -> Unit)? = null
    private var _list: List<JapaneseIndex> = listOf()
    private var _busStopList : List<BusStopModel> = listOf()

    fun onClickBusStop(listener: (BusStopModel) -> Unit) {
        _listener = listener
    }

    /**
     * Every update replaces the whole row list and redraws all rows.
     */
    fun update(list: List<BusStopModel>) {
        _busStopList = list
        _list = JapaneseIndex.values().toList()
        notifyDataSetChanged()
    }

    /**
     * viewType equals the position (see getItemViewType), so it indexes _list directly. Example:
     * an initial s is kept only if some stop has initial == s and a non-empty name, so an initial
     * whose only stop has an empty name gives no entry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_tab_bus_index, parent, false)
        // Keep only the initials that have at least one named bus stop
        val headerList = _list[viewType].chars.filter { s ->
            _busStopList.firstOrNull {
                it.initial == s && it.name.isNotEmpty()
            } != null
        }
        val indexAdapter = IndexAdapter(headerList, _listener, _onSearchBusStop)
        return IndexViewHolder(view, indexAdapter)
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        // LinearLayoutManager defaults to vertical, so this builds a vertical divider.
        val dividerItemDecoration = DividerItemDecoration(
            holder.indexRecycler.context,
            LinearLayoutManager(holder.indexRecycler.context).orientation
        )
        // Rebinding the same holder would otherwise stack one more divider each time.
        if (holder.indexRecycler.itemDecorationCount == 0) {
            holder.indexRecycler.addItemDecoration(dividerItemDecoration)
        }
        // The row label is the index value followed by 行.
        holder.indexName.text = "${_list[position].index}行"
        // Toggles the nested list and swaps the chevron to match: up while open, the other chevron
        // while closed.
        holder.itemView.setOnClickListener {
            if (holder.expandLayout.isExpanded) {
                holder.expandLayout.collapse(true)
                holder.btnExpand.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.ic_chevron_white
                    )
                )
            } else {
                holder.expandLayout.expand(true)
                holder.btnExpand.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.ic_chevron_up_white
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = _list.size

    /**
     * One view type per position, so holders are never reused for a different index row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The nested adapter is attached once here and stays with this holder for its lifetime.
     */
    class IndexViewHolder(view: View, indexAdapter: IndexAdapter) : RecyclerView.ViewHolder(view) {
        val indexRecycler = view.findViewById(R.id.index_recycler) as RecyclerView
        val expandLayout = view.findViewById(R.id.expandable_layout) as ExpandableLayout
        val indexName = view.findViewById(R.id.index_name) as TextView
        val btnExpand = view.findViewById(R.id.btn_expand) as AppCompatImageView

        init {
            indexRecycler.adapter = indexAdapter
            indexRecycler.layoutManager = LinearLayoutManager(view.context)
        }
    }
}
