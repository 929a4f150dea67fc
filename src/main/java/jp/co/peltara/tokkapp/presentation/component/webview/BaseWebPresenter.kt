/*
 * Declares the contract a web screen's presenter meets: classify a tapped link and run one of the
 * caller-supplied callbacks, and handle the back tap; it is also a lifecycle observer.
 */
package jp.co.peltara.tokkapp.presentation.component.webview

import android.net.Uri
import androidx.lifecycle.LifecycleObserver

interface BaseWebPresenter: LifecycleObserver{
    fun shouldOverrideUrlLoading(
        uri: Uri,
        openExternalBrowser: (String, String?) -> Unit,
        openTel: (String) -> Unit,
        closeView: () -> Unit,
        transitionSearch: () -> Unit,
        showStation: () -> Unit,
        showBus: () -> Unit
    ): Boolean

    fun shouldOverrideUrlLoading(
        uri: Uri,
        openExternalBrowser: (String, String?) -> Unit,
        openTel: (String) -> Unit,
        closeView: () -> Unit,
        transitionSearch: () -> Unit,
        startIntent: (Uri) -> Unit
    ): Boolean

    fun onClickBack(next: () -> Unit)
}
