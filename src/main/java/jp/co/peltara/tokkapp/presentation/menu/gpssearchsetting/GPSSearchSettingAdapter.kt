/*
 * Shows the GPS search distances as radio rows and reports taps to the owner, who registers a
 * listener and calls selectItem to move the highlight. onBindViewHolder paints each row on or off
 * by comparing its position with selectedIndex. Only the position is kept, so the list order fixes
 * which value each index means.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R

class GPSSearchSettingAdapter(
    private val list: List<GPSSearchSettingPresenter.GPSSearchDistance>
) : RecyclerView.Adapter<GPSSearchSettingAdapter.GPSSearchSettingViewHolder>() {

    private var _listener: ((GPSSearchSettingPresenter.GPSSearchDistance) -> Unit)? = null
    /**
     * Starts at position 1 until selectItem runs; with a list built from values() in declared
     * order, that is DISTANCE_300.
     */
    private var selectedIndex: Int = 1

    fun setOnSelectDistanceListener(listener: (GPSSearchSettingPresenter.GPSSearchDistance) -> Unit) {
        this._listener = listener
    }

    fun selectItem(gpsSearchDistance: GPSSearchSettingPresenter.GPSSearchDistance) {
        // indexOf gives -1 for an item not in the list, so no row matches and none is highlighted;
        // notifyDataSetChanged rebinds every row because both the old and the new row change.
        selectedIndex = list.indexOf(gpsSearchDistance)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GPSSearchSettingViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_gps_search_setting,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GPSSearchSettingViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is ItemViewHolder -> {
                holder.title.text = item.title
                holder.mainView.setOnClickListener { _listener?.invoke(item) }
                // Both branches set icon and background because recycled holders keep whatever a
                // previous position left.
                if (position == selectedIndex) {
                    holder.radioIcon.setImageResource(R.drawable.common_mark_radiobutton_on)
                    holder.mainView.setBackgroundResource(R.drawable.shape_corners_maroon_2_5)
                } else {
                    holder.radioIcon.setImageResource(R.drawable.common_mark_radiobutton_off)
                    holder.mainView.setBackgroundResource(R.drawable.shape_corners_listborder_1_5)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract class GPSSearchSettingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ItemViewHolder(view: View) : GPSSearchSettingViewHolder(view) {
        val radioIcon = view.findViewById<AppCompatImageView>(R.id.radio_icon)
        val mainView = view.findViewById<View>(R.id.main_view)
        val title = view.findViewById<TextView>(R.id.title)
    }

}
