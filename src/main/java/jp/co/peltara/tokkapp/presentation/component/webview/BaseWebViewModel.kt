/*
 * Routes links tapped in a web page to app actions without holding any state, so Hilt can build it
 * with no dependencies. Both overloads test the URI in the same order (tel:, geo:, a path ending
 * in .pdf, then the app's custom scheme) and stop at the first match; the first overload also
 * hands intent: URIs to the caller. A true result means a callback consumed the link, false means
 * the page should load it itself.
 */
package jp.co.peltara.tokkapp.presentation.component.webview

import dagger.hilt.android.lifecycle.HiltViewModel
import android.net.Uri
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.peltara.core.CustomScheme
import jp.co.peltara.core.SchemeAction

@HiltViewModel
class BaseWebViewModel @Inject constructor() : ViewModel(), BaseWebPresenter {

    override fun shouldOverrideUrlLoading(
        uri: Uri,
        openExternalBrowser: (String, String?) -> Unit,
        openTel: (String) -> Unit,
        closeView: () -> Unit,
        transitionSearch: () -> Unit,
        startIntent: (Uri) -> Unit
    ): Boolean {
        // Prefix tests are on the whole string and case-sensitive, so TEL:123 falls through to the
        // later checks.
        if (uri.toString().startsWith("tel:")) {
            openTel(uri.toString())
            return true
        }
        if (uri.toString().startsWith("geo:")) {
            openExternalBrowser(uri.toString(), null)
            return true
        }
        uri.path?.also { uriPath ->
            if (uriPath.endsWith(".pdf")) {
                openExternalBrowser(uri.toString(), null)
                return true
            }
        }
        // The second argument is ignoreCase = false, and a null scheme never equals, so only a
        // lowercase intent scheme reaches startIntent.
        if (uri.scheme.equals("intent", false)) {
            startIntent(uri)
            return true
        }
        // Any URI in the app scheme returns true even when its action is unknown or its url
        // parameter is missing, so such links are swallowed rather than loaded; every other scheme
        // returns false.
        return when (CustomScheme.of(uri.scheme)) {
            CustomScheme.APP -> {
                when (SchemeAction.of(uri.host)) {
                    SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                        uri.getQueryParameter("url")?.also { url ->
                            val alternative = uri.getQueryParameter("alternative")
                            openExternalBrowser(url, alternative)
                        }
                    }
                    SchemeAction.WEB_VIEW_CLOSE -> {
                        closeView()
                    }
                    SchemeAction.TRANSITION_TO_SEARCH -> {
                        transitionSearch()
                    }
                    else -> {
                    }
                }
                true
            }
            else -> false
        }
    }

    override fun shouldOverrideUrlLoading(
        uri: Uri,
        openExternalBrowser: (String, String?) -> Unit,
        openTel: (String) -> Unit,
        closeView: () -> Unit,
        transitionSearch: () -> Unit,
        showStation: () -> Unit,
        showBus: () -> Unit
    ): Boolean {
        if (uri.toString().startsWith("tel:")) {
            openTel(uri.toString())
            return true
        }
        if (uri.toString().startsWith("geo:")) {
            openExternalBrowser(uri.toString(), null)
            return true
        }
        uri.path?.also { uriPath ->
            if (uriPath.endsWith(".pdf")) {
                openExternalBrowser(uri.toString(), null)
                return true
            }
        }
        // Unlike the first overload there is no intent: branch here, so such URIs are left to this
        // custom-scheme check; this overload adds the train and bus search actions.
        return when (CustomScheme.of(uri.scheme)) {
            CustomScheme.APP -> {
                when (SchemeAction.of(uri.host)) {
                    SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                        uri.getQueryParameter("url")?.also { url ->
                            val alternative = uri.getQueryParameter("alternative")
                            openExternalBrowser(url, alternative)
                        }
                    }
                    SchemeAction.WEB_VIEW_CLOSE -> {
                        closeView()
                    }
                    SchemeAction.TRANSITION_TO_SEARCH -> {
                        transitionSearch()
                    }
                    SchemeAction.SEARCHINFO_TRAIN -> {
                        showStation()
                    }
                    SchemeAction.SEARCHINFO_BUS -> {
                        showBus()
                    }
                    else -> {
                    }
                }
                true
            }
            else -> false
        }
    }

    override fun onClickBack(next: () -> Unit) {
    }

}
