/*
 * Callbacks the photo detail screen invokes when it is shown and when its Instagram link is
 * tapped.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import androidx.lifecycle.LifecycleObserver

interface PhotoPeltaraDetailPresenter : LifecycleObserver {

    fun onShownFragment(id: String)

    fun onClickInstagram(url: String, next: (String) -> Unit)
}
