/*
 * Shows fun-content items in a RecyclerView, each row with a Glide-loaded icon and a title, and
 * passes a tapped item to one registered listener. The list and the listener are held separately
 * and can be set in either order, because the listener is read only at click time.
 */
package jp.co.peltara.tokkapp.presentation.menu.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jp.co.peltara.domain.model.FunContentModel
import jp.co.peltara.tokkapp.R

class FunContentAdapter : RecyclerView.Adapter<FunContentAdapter.ListViewHolder>() {
    private var _listener: ((FunContentModel) -> Unit)? = null
    private var _list: List<FunContentModel> = listOf()

    fun onSelectFunContent(listener: (FunContentModel) -> Unit) {
        _listener = listener
    }

    /**
     * Replaces the whole list and redraws every row; nothing is diffed, so each update rebinds all
     * visible rows even if only one item changed.
     */
    fun update(list: List<FunContentModel>) {
        _list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fun_content, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = _list[position]
        Glide.with(holder.itemView).load(item.iconUrl).fitCenter().into(holder.icon)
        holder.title.text = item.title
        // The click listener is set again on each bind so a recycled row reports the item it now
        // shows; with no listener registered, a tap does nothing.
        holder.itemView.setOnClickListener {
            _listener?.invoke(item)
        }
    }

    override fun getItemCount() = _list.size

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
    }
}
