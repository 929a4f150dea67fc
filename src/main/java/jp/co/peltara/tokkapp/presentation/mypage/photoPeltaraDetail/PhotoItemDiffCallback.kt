/*
 * Tells DiffUtil how an old and new list of CarouselModel differ, so only changed photo entries
 * are updated.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import androidx.recyclerview.widget.DiffUtil
import jp.co.peltara.domain.model.CarouselModel

internal class PhotoItemDiffCallback(
    private val old: List<CarouselModel>,
    private val new: List<CarouselModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]

    /**
     * Runs only for pairs already judged the same item, and compares just url and type.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].url == new[newItemPosition].url &&
                old[oldItemPosition].type == new[newItemPosition].type
}
