/*
 * Shows app settings as a RecyclerView list of two row kinds: switch rows and plain tappable rows.
 * getItemViewType picks the kind from each item's class, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in the title, separator and listeners. Taps and toggles are
 * sent to the single listener set through onSelectAppSetting. update swaps in a whole new list and
 * redraws every row.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.AppSettingItem
import jp.co.peltara.tokkapp.item.AppSettingItemType
import jp.co.peltara.tokkapp.item.ItemViewType

class AppSettingAdapter(private var list: List<AppSettingItem>) :
    RecyclerView.Adapter<AppSettingAdapter.AppSettingViewHolder>() {

    /**
     * Holds only one listener, so a later registration replaces the earlier one; while it is null,
     * taps are ignored.
     */
    private var onSelectAppSetting: ((settingType: AppSettingItemType, isChecked: Boolean) -> Unit)? =
        null

    fun onSelectAppSetting(listener: (settingType: AppSettingItemType, isChecked: Boolean) -> Unit) {
        onSelectAppSetting = listener
    }

    fun update(list: List<AppSettingItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSettingViewHolder {
        // Any view type other than the two from getItemViewType is an error, so a new item kind
        // needs a branch here.
        val holder = when (viewType) {
            ItemViewType.SWITCH.viewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_setting_switch, parent, false)
                SwitchViewHolder(view)
            }
            ItemViewType.NORMAL.viewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_setting_normal, parent, false)
                NormalViewHolder(view)
            }
            else -> throw IllegalStateException("not defined")
        }

        return holder
    }

    override fun onBindViewHolder(holder: AppSettingViewHolder, position: Int) {
        val item = list[position]
        val params = holder.separator.layoutParams as ViewGroup.MarginLayoutParams
        // The last row's separator spans the full width
        val margin = if (position == list.size - 1) 0f else 20f
        params.leftMargin = (margin * holder.itemView.context.resources.displayMetrics.density).toInt()

        when (holder) {
            is SwitchViewHolder -> {
                // This cast holds because getItemViewType gave this position the SWITCH type.
                holder.title.text = (item as AppSettingItem.SwitchSetting).settingItemType.title

                // Removing the listener first stops a recycled holder's old listener from firing
                // when isChecked is set from data.
                holder.switchBtn.setOnCheckedChangeListener(null)
                holder.switchBtn.isChecked = item.checked

                holder.switchBtn.setOnCheckedChangeListener { compoundButton, isChecked -> onSelectAppSetting?.invoke((item as AppSettingItem.SwitchSetting).settingItemType, isChecked) }
            }
            is NormalViewHolder -> {
                holder.title.text = (item as AppSettingItem.NormalSetting).settingItemType.title
                // Plain rows have no on or off state, so a tap always reports true.
                holder.itemView.setOnClickListener { onSelectAppSetting?.invoke(item.settingItemType, true) }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a SwitchSetting is shown as a plain row.
        val type = if (list[position] is AppSettingItem.SwitchSetting) {
            ItemViewType.SWITCH
        } else {
            ItemViewType.NORMAL
        }
        return type.viewType
    }


    abstract class AppSettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract val title: TextView
        abstract val separator: View
    }

    class SwitchViewHolder(view: View) : AppSettingViewHolder(view) {
        override val title: TextView = view.findViewById(R.id.title)
        override val separator: View = view.findViewById(R.id.separator)

        val switchBtn: SwitchCompat = view.findViewById(R.id.switch_btn)
    }

    class NormalViewHolder(view: View) : AppSettingViewHolder(view) {
        override val title: TextView = view.findViewById(R.id.title)
        override val separator: View = view.findViewById(R.id.separator)
    }
}
