/*
 * Feeds a RecyclerView with a mixed list of SearchResultItem rows: section headers, stop rows,
 * history rows with a remove button, and empty-state messages. Callers register click and remove
 * callbacks, then push data either through showHistory, which rebinds every row, or through
 * update, which diffs against the current list and dispatches only the changes. getItemViewType
 * turns each item's viewType enum into an int, onCreateViewHolder maps that int to one of four
 * holder classes, and onBindViewHolder fills the holder from the item at the same position. The
 * items list is the state all of these read.
 */
package jp.co.peltara.tokkapp.presentation.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.SearchResultItem
import jp.co.peltara.tokkapp.item.SearchResultViewType

/**
 * The context is used only for the fallback train and bus drawables in onBindViewHolder; inflation
 * uses the parent's context instead.
 */
class SearchResultAdapter(val context: Context) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * Always replaced as a whole by showHistory or update and never changed in place, so update
     * can diff the list it still holds against the incoming one.
     */
    private var items : List<SearchResultItem> = emptyList()
    /**
     * Stays null until removeHistory is called; a tap on a remove button then does nothing because
     * of the safe call.
     */
    private var removeHistoryListener: ((StopModel) -> Unit)? = null
    private var clickStopListener: ((StopModel) -> Unit)? = null

    /**
     * The bound click handlers read the field when tapped rather than when bound, so a listener
     * registered later still applies to rows already on screen.
     */
    fun onClickStops(listener: (StopModel) -> Unit) {
        clickStopListener = listener
    }

    fun removeHistory(listener: (StopModel) -> Unit) {
        removeHistoryListener = listener
    }

    /**
     * Rebinds every row without per-item animations, unlike update.
     */
    fun showHistory(list: List<SearchResultItem>) {
        this.items = list
        this.notifyDataSetChanged()
    }

    fun update(list: List<SearchResultItem>) {
        // The diff must be computed before items is reassigned, since the callback needs the old
        // list.
        val result = DiffUtil.calculateDiff(SearchResultDiffCallBack(items, list))
        this.items = list
        // Dispatch comes after the assignment because the notifications it sends make the
        // RecyclerView read getItemCount and bind from items.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        // All four header types share one layout. Any other int, including the no-item types,
        // falls through to the no-item layout.
        return when{
            viewType == SearchResultViewType.STATION_HEADER.type || viewType == SearchResultViewType.BUS_HEADER.type ||
            viewType == SearchResultViewType.HISTORY_HEADER.type || viewType == SearchResultViewType.SEARCH_RESULT_HEADER.type -> {
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result_header, parent, false))
            }
            viewType == SearchResultViewType.STOP_CONTENT.type -> {
                StopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))
            }
            viewType == SearchResultViewType.HISTORY_CONTENT.type -> {
                HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false))
            }
            else -> {
                NoItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_no_item, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // The click lambdas below capture this item, so a recycled holder gets new handlers each
        // time it is rebound.
        val item = items[position]
        when {
            holder is HeaderViewHolder -> {
                when(item.viewType) {
                    SearchResultViewType.STATION_HEADER -> {
                        holder.title.text = "駅"
                    }
                    SearchResultViewType.BUS_HEADER -> {
                        holder.title.text = "バス停"
                    }
                    SearchResultViewType.SEARCH_RESULT_HEADER -> {
                        holder.title.text = "検索結果"
                    }
                    SearchResultViewType.HISTORY_HEADER -> {
                        holder.title.text = "検索履歴"
                    }
                    else -> {}
                }
            }
            holder is StopViewHolder -> {
                holder.root.setOnClickListener {
                    // Content rows need a non-null model; with a null model the !! throws when the
                    // row is tapped, not when it is bound.
                    clickStopListener?.invoke(item.model!!)
                }
                holder.name.text = item.model?.name
                holder.kana.text = item.model?.kana
                // A station with an icon shows that drawable and its station number. Without one
                // it gets the train drawable. A bus stop gets the bus drawable. The text is
                // cleared explicitly in both fallback cases because holders are reused and may
                // still show a previous row's number.
                if (item.model is StationModel) {
                    if ((item.model as StationModel).icon != null) {
                        holder.icon.setImageDrawable((item.model as StationModel).icon?.drawable)
                        holder.stationId.text = (item.model as StationModel).icon?.stationNo
                    } else {
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_img_train))
                        holder.stationId.text = ""
                    }
                } else if (item.model is BusStopModel) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_img_bustei))
                    holder.stationId.text = ""
                }
            }
            holder is HistoryViewHolder -> {
                holder.root.setOnClickListener {
                    clickStopListener?.invoke(item.model!!)
                }

                // Only hands the model to the callback; the row disappears only once the caller
                // pushes a new list.
                holder.remove.setOnClickListener {
                    removeHistoryListener?.invoke(item.model!!)
                }

                holder.name.text = item.model?.name
                holder.kana.text = item.model?.kana
                if (item.model is StationModel) {
                    if ((item.model as StationModel).icon != null) {
                        holder.icon.setImageDrawable((item.model as StationModel).icon?.drawable)
                        holder.stationId.text = (item.model as StationModel).icon?.stationNo
                    } else {
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_img_train))
                        holder.stationId.text = ""
                    }
                } else if (item.model is BusStopModel) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_img_bustei))
                    holder.stationId.text = ""
                }
            }
            holder is NoItemViewHolder -> {
                // The other view types set no text here.
                when(item.viewType) {
                    SearchResultViewType.NO_ITEM_STOP -> {
                        holder.message.text = "条件に一致する検索結果がありません。"
                    }
                    SearchResultViewType.NO_ITEM_HISTORY -> {
                        holder.message.text = "検索履歴がありません。"
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The int returned here is the viewType that onCreateViewHolder receives.
        return items[position].viewType.type
    }

    /**
     * Common base so the adapter's single type parameter covers all four holder kinds.
     */
    abstract class SearchResultViewHolder(view: View): RecyclerView.ViewHolder(view)

    class NoItemViewHolder(view: View) : SearchResultViewHolder(view) {
        val message: TextView = view.findViewById(R.id.text_no_item)
    }

    class HeaderViewHolder(view: View) : SearchResultViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    class StopViewHolder(view: View) : SearchResultViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.stop_name)
        val kana: TextView = view.findViewById(R.id.stop_kana)
        val stationId: TextView = view.findViewById(R.id.station_id)
        val root: ConstraintLayout = view.findViewById(R.id.root)
    }

    /**
     * Uses the same view ids as StopViewHolder plus the close icon, which backs the remove action.
     */
    class HistoryViewHolder(view: View) : SearchResultViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.stop_name)
        val kana: TextView = view.findViewById(R.id.stop_kana)
        val stationId: TextView = view.findViewById(R.id.station_id)
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val remove: AppCompatImageView = view.findViewById(R.id.close)
    }

    /**
     * Compares the snapshot lists passed in by update, so later changes to items do not affect a
     * running diff.
     */
    private class SearchResultDiffCallBack(
        private val oldList: List<SearchResultItem>,
        private val newList: List<SearchResultItem>
    ) : DiffUtil.Callback() {

        override
        fun getOldListSize(): Int = oldList.size

        override
        fun getNewListSize(): Int = newList.size

        override
        /**
         * Uses the same test as areContentsTheSame, so any matched pair counts as unchanged.
         * Example: two STATION_HEADER items both have a null model, so the model and null-safe id
         * and name checks all compare null with null, and they match by viewType alone. Two stop
         * rows match only when viewType, model equality, id and name all agree.
         */
        fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].viewType == newList[newItemPosition].viewType &&
                    oldList[oldItemPosition].model == newList[newItemPosition].model &&
                    oldList[oldItemPosition].model?.id == newList[newItemPosition].model?.id &&
                    oldList[oldItemPosition].model?.name == newList[newItemPosition].model?.name


        override
        fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].viewType == newList[newItemPosition].viewType &&
                    oldList[oldItemPosition].model == newList[newItemPosition].model &&
                    oldList[oldItemPosition].model?.id == newList[newItemPosition].model?.id &&
                    oldList[oldItemPosition].model?.name == newList[newItemPosition].model?.name
    }
}
