/*
 * Implements those callbacks by sending analytics events through the injected EventTracker.
 * Showing the screen logs the picture id, and an Instagram tap logs an event before handing the
 * url on.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.peltara.tokkapp.ext.EventTracker

@HiltViewModel
class PhotoPeltaraDetailViewModel @Inject constructor(
    private val _eventTracker: EventTracker
) : ViewModel(), PhotoPeltaraDetailPresenter {

    override fun onShownFragment(id: String) {
        _eventTracker.track(EventTracker.MyPeltaraEvent.PHOTO_DETAIL,
            EventTracker.MyPeltaraValue.PICTURE to id)
    }

    override fun onClickInstagram(url: String, next: (String) -> Unit) {
        // Tracking runs first, so the event is recorded before next receives the url.
        _eventTracker.track(EventTracker.MyPeltaraEvent.INSTAGRAM)
        next(url)
    }
}
