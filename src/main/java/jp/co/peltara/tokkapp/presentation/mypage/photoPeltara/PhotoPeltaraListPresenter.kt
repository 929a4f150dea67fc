/*
 * Contract between the photo list fragment and its view model: paged photo data, a tap hook that
 * calls back with the item, and a show hook.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import jp.co.peltara.tokkapp.item.PhotoItem

interface PhotoPeltaraListPresenter : LifecycleObserver {
    val photoItem: LiveData<PagedList<PhotoItem>>
    fun onClickPhoto(photoItem: PhotoItem, next: (PhotoItem) -> Unit)
    fun onShownFragment()
}
