/*
 * Binds each item's title to a row inflated from item_app_list. A tap first runs the onSelected
 * callback that the dialog sets, then the item listener with that item. The list is set once in
 * the constructor and no method replaces it.
 */
package jp.co.peltara.tokkapp.presentation.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R

class AppListDialogAdapter(
    private var _list: List<AppListDialog.Companion.AppListDialogItem>,
    private val _listener: ((AppListDialog.Companion.AppListDialogItem) -> Unit)?
) : RecyclerView.Adapter<AppListDialogAdapter.AppListViewHolder>() {

    /**
     * Set after construction through onSelected; while null, a tap only calls the item listener.
     */
    private var _onSelected: (() -> Unit)? = null

    fun onSelected(listener: (() -> Unit)) {
        _onSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_app_list, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.title.text = _list[position].title
        // The listener keeps the position from bind time, which stays valid because the list never
        // changes here.
        holder.root.setOnClickListener {
            _onSelected?.invoke()
            _listener?.invoke(_list[position])
        }
    }

    override fun getItemCount(): Int = _list.size

    /**
     * Views are looked up once per inflated row, so rebinding only sets text and the click
     * listener.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val root: ConstraintLayout = view.findViewById(R.id.root)
    }
}
