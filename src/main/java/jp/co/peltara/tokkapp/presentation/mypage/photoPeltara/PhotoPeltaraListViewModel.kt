/*
 * Builds paged photo LiveData from a paging factory that is given GetMedia and a shared
 * CompositeDisposable, and reports a tracking event whenever the list screen shows.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.peltara.domain.usecase.GetMedia
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.item.PhotoItem

@HiltViewModel
class PhotoPeltaraListViewModel @Inject constructor(
    private val _getMedia: GetMedia,
    private val _eventTracker: EventTracker
) : ViewModel(), PhotoPeltaraListPresenter {

    /**
     * Passed to the factory, so any subscriptions added there are cleared in onCleared.
     */
    private val disposable = CompositeDisposable()
    private val factory = PhotoModelPagingFactory(_getMedia, disposable)


    /**
     * Lazy, so one LiveData lives for the whole view model and observers after a configuration
     * change reuse pages already loaded. Each load asks for 30 items, and without placeholders the
     * list holds only loaded items.
     */
    override val photoItem: LiveData<PagedList<PhotoItem>> by lazy {
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(30)
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .build()

        LivePagedListBuilder(factory,config).build()
    }

    override fun onClickPhoto(photoItem: PhotoItem, next: (PhotoItem) -> Unit) {
        // Forwards the tap unchanged.
        next(photoItem)
    }

    override fun onShownFragment() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.PHOTO_LIST)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the container usable.
        disposable.clear()
    }
}
