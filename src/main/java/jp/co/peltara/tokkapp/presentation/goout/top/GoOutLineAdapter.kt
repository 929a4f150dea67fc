/*
 * RecyclerView adapter for a fixed list of line chips with a single selection. The selected
 * position starts at 0. A tap stores that position, rebinds every row so colour and selected state
 * follow it, then passes the tapped line to the listener set through onClickLine.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.SpotLineModel
import jp.co.peltara.tokkapp.R

/**
 * Line chips; the tapped chip is shown selected (the first one, "all lines", at the start).
 */
class GoOutLineAdapter(private val _list: List<SpotLineModel>) :
    RecyclerView.Adapter<GoOutLineAdapter.LineViewHolder>() {

    private var listener: ((SpotLineModel) -> Unit)? = null
    private var _selected = 0

    fun onClickLine(listener: (SpotLineModel) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_line, parent, false)
        return LineViewHolder(view)
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val item = _list[position]
        holder.text.text = item.name
        holder.text.isSelected = position == _selected
        holder.text.setTextColor(
            ContextCompat.getColor(holder.itemView.context, if (position == _selected) R.color.white else R.color.maroon)
        )
        holder.text.setOnClickListener {
            // Uses the position captured at bind time. Both the old and the new chip must change,
            // so every row is rebound.
            _selected = position
            notifyDataSetChanged()
            listener?.invoke(item)
        }
    }

    override fun getItemCount(): Int = _list.size

    class LineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: AppCompatTextView = view.findViewById(R.id.text)
    }
}
