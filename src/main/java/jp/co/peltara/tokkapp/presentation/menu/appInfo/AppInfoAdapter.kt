/*
 * Binds the app-info menu entries to rows of a RecyclerView, one row per list element, using a
 * single row layout and holder type. A row tap forwards its item to the listener registered
 * through setOnSelectAppInfo. If no listener is set, taps do nothing.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.menu.appInfo.AppInfoPresenter.AppInfoItem

class AppInfoAdapter(val list: List<AppInfoItem>) :
    RecyclerView.Adapter<AppInfoAdapter.AppInfoViewHolder>() {

    private var listener: ((AppInfoItem) -> Unit)? = null

    fun setOnSelectAppInfo(listener: (AppInfoItem) -> Unit) {
        this.listener = listener
    }

    /**
     * onCreateViewHolder always creates a ListViewHolder whatever the viewType, and
     * onBindViewHolder fills a holder only when it is that subtype.
     */
    abstract class AppInfoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ListViewHolder(view: View) : AppInfoViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val separator: View = view.findViewById(R.id.separator)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_info, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppInfoViewHolder, position: Int) {
        val item = list[position]
        if (holder is ListViewHolder) {
            holder.title.text = item.title
            val param = holder.separator.layoutParams as ViewGroup.MarginLayoutParams
            val scale = holder.itemView.context.resources.displayMetrics.density
            // The last item's separator spans the full width; others are indented by 20dp
            param.leftMargin = ((if (position == list.size - 1) 0 else 20) * scale).toInt()
            holder.itemView.setOnClickListener {
                listener?.invoke(item)
            }
        }
    }
}
