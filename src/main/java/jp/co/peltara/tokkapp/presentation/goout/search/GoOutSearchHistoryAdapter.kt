/*
 * Shows search-history words in a RecyclerView, one row per word with a text and a remove icon.
 * `update` diffs the new list against the held one, then swaps it in so only changed rows refresh.
 * Tapping the word or the icon passes that row's word to the callback set through
 * `setOnClickListener` or `setOnClickRemoveListener`. A tap does nothing while its callback is
 * unset.
 */
package jp.co.peltara.tokkapp.presentation.goout.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.peltara.tokkapp.R

class GoOutSearchHistoryAdapter : RecyclerView.Adapter<GoOutSearchHistoryAdapter.HistoryViewHolder>() {

    private var onClickListener: ((String) -> Unit)? = null
    private var onClickRemoveListener: ((String) -> Unit)? = null


    fun setOnClickListener(listener: (String) -> Unit) {
        onClickListener = listener
    }

    fun setOnClickRemoveListener(listener: (String) -> Unit) {
        onClickRemoveListener = listener
    }

    private var _list: List<String> = emptyList()

    fun update(list: List<String>) {
        // The diff must be computed before `_list` is replaced, because `dispatchUpdatesTo` makes
        // the adapter read the new list at once.
        val result = DiffUtil.calculateDiff(HistoryItemDiffCallback(_list, list))
        _list = list
        result.dispatchUpdatesTo(this)
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val word: AppCompatTextView = view.findViewById(R.id.history_word)
        val remove: AppCompatImageView = view.findViewById(R.id.remove_word)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_go_out_search_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = _list[position]
        holder.word.text = item
        // Each bind replaces the listeners, so a recycled row always reports its current word.
        holder.word.setOnClickListener {
            onClickListener?.invoke(item)
        }
        holder.remove.setOnClickListener {
            onClickRemoveListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int = _list.size
}
