/*
 * Declares what the activity's presenter must handle: agree and back clicks, and deciding which
 * WebView navigations to intercept.
 */
package jp.co.peltara.tokkapp.presentation.term

import android.net.Uri
import androidx.lifecycle.LifecycleObserver

interface TermOfServicePresenter : LifecycleObserver {
  /**
   * Has a default no-op body, so implementers may ignore back clicks.
   */
  fun onClickBack(next: () -> Unit) {}

  fun onClickAgree(version: Float, next: () -> Unit)

  fun shouldOverrideUrlLoading(uri: Uri, openExternalBrowser: (String, String?) -> Unit, closeView: () -> Unit): Boolean
}
