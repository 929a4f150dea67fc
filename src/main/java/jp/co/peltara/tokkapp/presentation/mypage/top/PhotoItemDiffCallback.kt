/*
 * Tells DiffUtil how an old and a new photo list differ. Items match only when they are fully
 * equal, and a matched pair counts as unchanged when its url and type are equal.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.recyclerview.widget.DiffUtil

import jp.co.peltara.tokkapp.item.PhotoItem

internal class PhotoItemDiffCallback(
    private val old: List<PhotoItem>,
    private val new: List<PhotoItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition] == new[newItemPosition]

    /**
     * Because items already match only on full equality, this check on url and type is a narrower
     * comparison of the same pair.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].url == new[newItemPosition].url &&
        old[oldItemPosition].type == new[newItemPosition].type
}
