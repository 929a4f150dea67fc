/*
 * Tells DiffUtil how to compare two LineModel lists. Entries match by id, and a matched entry
 * counts as unchanged only when its stations list is also equal.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import androidx.recyclerview.widget.DiffUtil
import jp.co.peltara.domain.model.LineModel

internal class LineStructureDiffCallback(
    private val old: List<LineModel>,
    private val new: List<LineModel>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The stations check compares the two lists element by element, so a change to any station
        // marks the line as changed.
        return old[oldItemPosition].id == new[newItemPosition].id && old[oldItemPosition].stations == new[newItemPosition].stations
    }
}
