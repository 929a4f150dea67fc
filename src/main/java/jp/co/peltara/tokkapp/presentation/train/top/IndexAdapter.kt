/*
 * Shows index strings as rows that expand and collapse, each holding its own nested
 * BusStopAdapter. A row's bus stops are fetched through _onSearchBusStop only when that row is
 * expanded, then loaded into its nested adapter. Taps on a bus stop go to _onClickBusStop.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.tokkapp.R
import net.cachapa.expandablelayout.ExpandableLayout

class IndexAdapter(
    private val _list: List<String>,
    private val _onClickBusStop: ((busStop: BusStopModel) -> Unit)?,
    private val _onSearchBusStop: ((index: String) -> List<BusStopModel>),
) : RecyclerView.Adapter<IndexAdapter.IndexViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_index, parent, false)
        // Each holder gets a fresh nested adapter, so two rows never share one bus-stop list.
        val subAdapter = BusStopAdapter(_onClickBusStop)
        return IndexViewHolder(view, subAdapter)
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        val item = _list[position]
        holder.index.text = item
        // A tap toggles the row, and the row's selected state follows the expanded state.
        // Collapsing leaves the nested list as it is, while each expand runs the search again and
        // replaces the list.
        holder.itemView.setOnClickListener { view ->
            when {
                holder.expandLayout.isExpanded -> {
                    holder.expandLayout.collapse(true)
                    view.isSelected = false
                }
                else -> {
                    holder.expandLayout.expand(true)
                    view.isSelected = true

                    val list = _onSearchBusStop.invoke(item)
                    // The cast relies on the BusStopAdapter installed in IndexViewHolder's init.
                    holder.busStopRecycler.adapter.let { (it as BusStopAdapter).update(list) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    // every row gets its own view type, so holders are never shared between indices
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class IndexViewHolder(view: View, adapter: BusStopAdapter) : RecyclerView.ViewHolder(view) {
        val index: TextView = view.findViewById(R.id.index_name)
        val expand: AppCompatImageView = view.findViewById(R.id.btn_arrow)
        val expandLayout: ExpandableLayout = view.findViewById(R.id.expandable_layout)
        val busStopRecycler: RecyclerView = view.findViewById(R.id.bus_stop_recycler)

        init {
            // The nested list is wired once when the holder is created, and later binds only
            // update its contents.
            busStopRecycler.adapter = adapter
            busStopRecycler.layoutManager = LinearLayoutManager(view.context)
        }
    }
}
