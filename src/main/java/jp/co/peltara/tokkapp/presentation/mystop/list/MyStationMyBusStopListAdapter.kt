/*
 * Shows a RecyclerView list of header, stop (a station or a bus stop) and footer rows, with a
 * remove button on each stop and an add button in the footer. New data arrives through updateList,
 * which diffs it against the current list with MyStopDiffCallBack, swaps the list in and
 * dispatches the changes. getItemViewType maps each item kind to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. The click listeners are stored in
 * nullable fields and read at click time, so clicks before registration do nothing. The footer's
 * add button is enabled only while fewer than six stop rows are present.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.MyStopItem
import jp.co.peltara.tokkapp.item.MyStopViewTypeItemViewType

internal class MyStationMyBusStopListAdapter :
    RecyclerView.Adapter<MyStationMyBusStopListAdapter.MainViewHolder>() {
    /**
     * Called with the model of the stop whose remove button was tapped; stays null until
     * onClickRemove is called.
     */
    private var onClickRemove: ((StopModel) -> Unit)? = null
    /**
     * Replaces any earlier listener; rows already bound also use the new one, because their click
     * lambdas read this field when tapped.
     */
    fun onClickRemove(listener: (StopModel) -> Unit) {
        this.onClickRemove = listener
    }

    private var onClickAdd: (() -> Unit)? = null
    fun onClickAdd(listener: () -> Unit) {
        this.onClickAdd = listener
    }

    /**
     * Starts empty, so the first updateList dispatches every item as an insertion.
     */
    private var list: List<MyStopItem> = listOf()
    fun updateList(list: List<MyStopItem>) {
        // The diff must be computed before the field is replaced, and the field must be replaced
        // before dispatching, so that getItemCount and onBindViewHolder already see the new list
        // when the change notifications arrive.
        val result = DiffUtil.calculateDiff(MyStopDiffCallBack(old = this.list, new = list))
        this.list = list
        result.dispatchUpdatesTo(this)
    }

    /**
     * Compares the old and new lists by position, index for index as DiffUtil asks.
     */
    private class MyStopDiffCallBack(
        private val old: List<MyStopItem>,
        private val new: List<MyStopItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = new.size

        /**
         * Headers match by title, stations by id plus direction id, bus stops by id plus pole id,
         * and any other model matches any stop row. A footer matches only when both lists have the
         * same size, so moving from 5 to 6 stops makes DiffUtil replace the footer and rebind it,
         * refreshing the add button's enabled state.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return when (val oldItem = old[oldItemPosition]) {
                is MyStopItem.HeaderItem -> {
                    val newItem = new[newItemPosition]
                    newItem is MyStopItem.HeaderItem && newItem.title == oldItem.title
                }
                is MyStopItem.NormalItem -> {
                    when (oldItem.model) {
                        is StationModel -> {
                            // The safe casts give null when the new row is a header, a footer or
                            // another model type, and "== true" turns that null into false.
                            val newItem: MyStopItem.NormalItem? =
                                new[newItemPosition] as? MyStopItem.NormalItem
                            (newItem?.model as? StationModel)?.let { newModel ->
                                newModel.id == oldItem.model.id && newModel.lineDirection?.directionId == (oldItem.model as StationModel).lineDirection?.directionId
                            } == true
                        }
                        is BusStopModel -> {
                            val newItem: MyStopItem.NormalItem? =
                                new[newItemPosition] as? MyStopItem.NormalItem
                            (newItem?.model as? BusStopModel)?.let { newModel ->
                                newModel.id == oldItem.model.id && newModel.pole?.id == (oldItem.model as BusStopModel).pole?.id
                            } == true
                        }
                        else -> {
                            val newItem = new[newItemPosition]
                            newItem is MyStopItem.NormalItem
                        }
                    }
                }
                is MyStopItem.FooterItem -> {
                    val newItem = new[newItemPosition]
                    // Equal sizes are required here so a change in the number of stops always
                    // rebinds the footer.
                    newItem is MyStopItem.FooterItem && (new.size == old.size)
                }
            }
        }

        /**
         * Uses the same keys as areItemsTheSame, so a stop whose keys are unchanged is not
         * rebound, even if its name or kana differs.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return when (val oldItem = old[oldItemPosition]) {
                is MyStopItem.HeaderItem -> {
                    val newItem = new[newItemPosition]
                    newItem is MyStopItem.HeaderItem && newItem.title == oldItem.title
                }
                is MyStopItem.NormalItem -> {
                    when (oldItem.model) {
                        is StationModel -> {
                            val newItem: MyStopItem.NormalItem? =
                                new[newItemPosition] as? MyStopItem.NormalItem
                            (newItem?.model as? StationModel)?.let { newModel ->
                                newModel.id == oldItem.model.id && newModel.lineDirection?.directionId == (oldItem.model as StationModel).lineDirection?.directionId
                            } == true
                        }
                        is BusStopModel -> {
                            val newItem: MyStopItem.NormalItem? =
                                new[newItemPosition] as? MyStopItem.NormalItem
                            (newItem?.model as? BusStopModel)?.let { newModel ->
                                newModel.id == oldItem.model.id && newModel.pole?.id == (oldItem.model as BusStopModel).pole?.id
                            } == true
                        }
                        else -> {
                            val newItem = new[newItemPosition]
                            // Here the list-size check is part of the content test, so a stop of
                            // another model type is rebound whenever the number of rows changes.
                            newItem is MyStopItem.NormalItem && (new.size == old.size)
                        }
                    }
                }
                is MyStopItem.FooterItem -> {
                    val newItem = new[newItemPosition]
                    // No size check is needed: areItemsTheSame already required equal sizes before
                    // DiffUtil asks about contents.
                    newItem is MyStopItem.FooterItem
                }
            }
        }
    }

    /**
     * Accepts only the three view types that getItemViewType returns; any other value throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return when (viewType) {
            MyStopViewTypeItemViewType.HEADER.viewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_station_my_bus_stop_header, parent, false)
                HeaderViewHolder(view)
            }
            MyStopViewTypeItemViewType.ITEM.viewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_station_my_bus_stop, parent, false)
                ItemViewHolder(view)
            }
            MyStopViewTypeItemViewType.FOOTER.viewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_station_my_bus_stop_footer, parent, false)
                FooterViewHolder(view)
            }
            else -> {
                throw IllegalStateException("not defined")
            }
        }
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val items = list[position]
        // Both the holder and the item kind are checked; if they do not pair up, nothing is bound.
        if (holder is ItemViewHolder && items is MyStopItem.NormalItem) {
            holder.nameKana.text = items.model.kana
            // The listener is set again on every bind, replacing the one from the holder's
            // previous row, and captures the item at this position.
            holder.remove.setOnClickListener {
                onClickRemove?.invoke((items as MyStopItem.NormalItem).model)
            }
            when (val model = items.model) {
                is StationModel -> {
                    // Every branch sets both the image and the icon text, so a recycled holder
                    // never shows the station number from the row it last displayed.
                    if (model.icon != null) {
                        holder.icon.setImageDrawable(model.icon?.drawable)
                        holder.iconText.text = model.icon?.stationNo
                    } else {
                        holder.icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.common_img_train
                            )
                        )
                        holder.iconText.text = ""
                    }
                    val lineDirection = model.lineDirection
                    // For example, name "A" with line "B" and direction "C" gives "A（B C）", with
                    // full-width parentheses.
                    holder.name.text =
                        "${model.name}（${lineDirection?.lineName} ${lineDirection?.directionName}）"
                }
                is BusStopModel -> {
                    holder.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.common_img_bustei
                        )
                    )
                    holder.iconText.text = ""
                    // For example, name "A" with pole "P" gives "A（P）"; bus stops always use the
                    // bus stop image and an empty icon text.
                    holder.name.text = "${model.name}（${model.pole?.name}）"
                }
            }
        } else if (holder is HeaderViewHolder && items is MyStopItem.HeaderItem) {
            holder.title.text = items.title
        } else if (holder is FooterViewHolder && items is MyStopItem.FooterItem) {
            // Counts every stop row in the whole list: 5 stops leave the button enabled in maroon,
            // and 6 or more disable it in light gray.
            val enabled = list.filterIsInstance<MyStopItem.NormalItem>().size < 6
            holder.addBtn.isEnabled = enabled
            // The text color is set in both cases because a recycled footer holder keeps the color
            // from its last bind.
            if (!enabled) {
                holder.addBtn.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.lightGray
                    )
                )
            } else {
                holder.addBtn.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.maroon
                    )
                )
            }
            // Attached even while the button is disabled; Android does not deliver clicks to a
            // disabled button.
            holder.addBtn.setOnClickListener {
                onClickAdd?.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each of the three item kinds maps to one view type, and onCreateViewHolder relies on exactly
     * these values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is MyStopItem.HeaderItem -> {
                MyStopViewTypeItemViewType.HEADER.viewType
            }
            is MyStopItem.NormalItem -> {
                MyStopViewTypeItemViewType.ITEM.viewType
            }
            is MyStopItem.FooterItem -> {
                MyStopViewTypeItemViewType.FOOTER.viewType
            }
        }
    }

    /**
     * Common base so the adapter can hold the three row holders under one type.
     */
    abstract class MainViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The views are looked up once, when the holder is created; a missing id makes these non-null
     * properties throw when the layout is inflated.
     */
    internal class ItemViewHolder(view: View) : MainViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val nameKana: TextView = view.findViewById(R.id.name_kana)
        val remove: ImageView = view.findViewById(R.id.btn_remove)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val iconText: TextView = view.findViewById(R.id.station_id)
    }

    internal class HeaderViewHolder(view: View) : MainViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    /**
     * Used only for footer rows; its button's state and listener are reset on every bind.
     */
    internal class FooterViewHolder(view: View) : MainViewHolder(view) {
        val addBtn: AppCompatButton = view.findViewById(R.id.add_btn)
    }
}
