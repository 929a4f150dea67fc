/*
 * Tells `DiffUtil` how two history-word lists differ. Two rows are the same item when their
 * strings are equal. Contents are compared by hash code, so equal strings always count as
 * unchanged.
 */
package jp.co.peltara.tokkapp.presentation.goout.search

import androidx.recyclerview.widget.DiffUtil

internal class HistoryItemDiffCallback(
    private val old: List<String>,
    private val new: List<String>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size
    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].hashCode() == new[newItemPosition].hashCode()

}
