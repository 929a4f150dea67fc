/*
 * Pushes an observed photo list into the fragment's adapter with one trailing placeholder and sets
 * the show-more button to match. An empty list becomes a single not-loaded entry and hides the
 * button. A list of three photos becomes four items ending in an add entry, and the button becomes
 * visible and opens more photos.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.view.View
import androidx.lifecycle.Observer
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.item.PhotoViewType

internal class PhotoListObserver(private val fragment: MyPageTopFragment): Observer<List<PhotoItem>> {
    override fun onChanged(t: List<PhotoItem>) {
        // Copied so the placeholder is never appended to the list the observer received.
        var newList = t.toMutableList()
        if (newList.size == 0){
            newList.add(
                PhotoItem(
                    "",
                    "",
                    type = PhotoViewType.NOT_LOAD_INFO
                )
            )
            fragment.photoAdapter.update(newList)
            fragment._binding.showMore.visibility = View.GONE
            // An empty listener replaces any earlier more-photos handler, so a hidden button
            // cannot trigger it.
            fragment._binding.showMore.setOnClickListener {
            }
        } else {
            newList.add(
                PhotoItem(
                    "",
                    "",
                    type = PhotoViewType.ADD
                )
            )
            fragment.photoAdapter.update(newList)
            fragment._binding.showMore.visibility = View.VISIBLE
            fragment._binding.showMore.setOnClickListener {
                fragment._presenter.onClickMorePhotoPeltara(fragment._startPhotoPeltara)
            }
        }
    }
}
