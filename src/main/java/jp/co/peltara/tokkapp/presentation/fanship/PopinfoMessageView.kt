/*
 * Shows one push message from the Popinfo SDK as a detail screen. onInitialized sets the layout,
 * fills the title, date, plain-text or HTML body, icon and two buttons, then records a show event.
 * The tracker created there is kept in _eventTracker so the open button can record a second event
 * later. Links from the open button and links tapped inside the HTML body go through the same
 * scheme check: app-scheme links with the external-browser action go to openExternalBrowser, other
 * app-scheme actions are dropped, and any other link is handed to the SDK or to a view intent.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import jp.co.peltara.core.CustomScheme
import jp.co.peltara.core.DateFormatUtil
import jp.co.peltara.core.SchemeAction
import jp.co.peltara.tokkapp.App
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.EventTracker.MyPeltaraEvent
import jp.co.peltara.tokkapp.ext.EventTracker.MyPeltaraValue
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
import jp.iridge.popinfo.sdk.data.PopinfoMessage
import jp.iridge.popinfo.sdk.exception.InvalidArgumentException

class PopinfoMessageView : PopinfoBaseMessageView() {
    /**
     * Null until onInitialized runs with a non-null message; the open button's listener reads it
     * with a safe call.
     */
    private var _eventTracker: EventTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitialized(message: PopinfoMessage?) {
        // With a null message no layout is set and no event is tracked.
        if (message == null) return
        setupDefautLayout()
        setupDefaultWidgets(message)

        // apply stores the tracker before track is called, so the instance that records this show
        // event is the same one reused later for the open event.
        EventTracker(baseContext).apply { _eventTracker = this }.track(
            MyPeltaraEvent.NOTICE_DETAIL_SHOW,
            MyPeltaraValue.TITLE to message.title
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupDefautLayout() {
        setContentView(R.layout.popinfo_message_view)
    }

    private fun setupDefaultWidgets(message: PopinfoMessage) {
        val popinfoMessageTitle = findViewById<TextView>(R.id.popinfo_message_title)
        popinfoMessageTitle.text = message.title
        val popinfoMessageDate = findViewById<TextView>(R.id.popinfo_message_date)
        // sentTime is treated as epoch milliseconds and formatted with a year, month and day
        // pattern, with no time of day.
        popinfoMessageDate.text = DateFormatUtil.formatTimeMillis(message.sentTime, "y年M月d日")


        val popinfoMessage = findViewById<TextView>(R.id.popinfo_message)
        // Both body views start hidden and at most one is shown: a text/plain or empty content
        // type fills the text view, text/html fills the WebView, and any other type leaves both
        // hidden.
        popinfoMessage.visibility = View.GONE
        if (TextUtils.equals(message.contentType, "text/plain") ||
            TextUtils.isEmpty(message.contentType)) {
            popinfoMessage.text = message.content
            popinfoMessage.visibility = View.VISIBLE
        }

        val popinfoHtmlMessage = findViewById<WebView>(R.id.popinfo_html_message)
        popinfoHtmlMessage.visibility = View.GONE
        if (TextUtils.equals(message.contentType, "text/html")) {
            setupDefaultWebView(popinfoHtmlMessage, message)
        }

        val popinfoBackButton = findViewById<ImageButton>(R.id.popinfo_imgbtn_back)
        popinfoBackButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val application = applicationContext as App
                // When the App reports isMainStanding as false, the splash activity is started
                // instead of the SDK message list; in both cases this screen finishes, so back
                // does not return to it.
                if (!application.isMainStanding()) {
                    startActivity(Intent(this@PopinfoMessageView, SplashActivity::class.java))
                    finish()
                } else {
                    PopinfoUiUtils.showPopinfoList(this@PopinfoMessageView)
                    finish()
                }
            }
        })

        val popinfoOpenButton = findViewById<Button>(R.id.popinfo_open_url)
        val messageId = message.id
        val url = message.url
        // The button is made visible only for a non-negative id with a non-empty url, and
        // otherwise keeps the layout's visibility; the listener below is attached in both cases.
        if (messageId >= 0 && !TextUtils.isEmpty(url)) {
            popinfoOpenButton.visibility = View.VISIBLE
        }
        popinfoOpenButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    _eventTracker?.track(MyPeltaraEvent.NOTICE_DETAIL_OPEN)
                    val uri = Uri.parse(url)
                    // For example, an app-scheme URI whose host maps to OPEN_EXTERNAL_BROWSER,
                    // with query url=X and alternative=P, opens X in a browser and falls back to
                    // the store page of package P; a scheme that CustomScheme.of maps to null, or
                    // any non-app scheme, falls through to PopinfoUiUtils.openUrl.
                    val scheme = CustomScheme.of(uri.scheme)
                    if (scheme != null) {
                        when(scheme) {
                            CustomScheme.APP -> {
                                // A host that SchemeAction.of does not recognise ends the click
                                // without opening anything.
                                val action = SchemeAction.of(uri.host) ?: return
                                when (action) {
                                    SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                                        val externalUrl = uri.getQueryParameter("url")
                                        val alternativePackage = uri.getQueryParameter("alternative")
                                        if (externalUrl != null) {
                                            openExternalBrowser(externalUrl, alternativePackage)
                                        }
                                        return
                                    }
                                    else -> return
                                }
                            }
                            else -> {}
                        }
                    }
                    // The SDK opener gets the message id along with the url; an
                    // InvalidArgumentException it throws is swallowed and the screen stays as it
                    // is.
                    PopinfoUiUtils.openUrl(
                        this@PopinfoMessageView,
                        url,
                        messageId
                    )
                } catch (e : InvalidArgumentException) {
                    // 開けない URL は無視する
                }
            }
        }
        )

        val icon = message.icon
        // Glide loads the icon only when the message has a non-blank icon string and the layout
        // contains the icon view.
        if (icon != null && !icon.isBlank()) {
            val imageView = findViewById<ImageView>(R.id.popinfo_message_icon)
            if(imageView != null) {
                Glide.with(this)
                    .load(Uri.parse(message.icon))
                    .fitCenter()
                    .into(imageView)
            }
        }
    }

    /**
     * The base-class helper is given the WebView and message.content, and the client set on its
     * result decides where tapped links go.
     */
    private fun setupDefaultWebView(webView: WebView, message: PopinfoMessage) {
        val settings = setPopinfoMessageWebViewSettings(webView, message.content)
        settings.webViewClient = object : PopinfoBaseMessageView.PopinfoMessageWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true for every non-null request stops the WebView from navigating by
                // itself, so a tapped link never replaces the HTML body.
                return if (request != null) {
                    val url = request.url
                    startExternalBrowser(url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                }
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The base result is ignored and true is returned, so the link is handled outside
                // the WebView.
                super.shouldOverrideUrlLoading(view, url)
                startExternalBrowser(Uri.parse(url))
                return true
            }

            // Uses the same scheme check as the open button, but a non-app link goes straight to
            // an ACTION_VIEW intent instead of the SDK, and a link that no activity can handle is
            // dropped.
            private fun startExternalBrowser(uri: Uri) {
                val scheme = CustomScheme.of(uri.scheme)
                if (scheme != null) {
                    when (scheme) {
                        CustomScheme.APP -> {
                            val action = SchemeAction.of(uri.host) ?: return
                            when (action) {
                                SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                                    val externalUrl = uri.getQueryParameter("url")
                                    val alternativePackage = uri.getQueryParameter("alternative")
                                    if (externalUrl != null) {
                                        openExternalBrowser(externalUrl, alternativePackage)
                                    }
                                    return
                                }
                                else -> return
                            }
                        }
                        else -> {}
                    }
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // 開けない URL は無視する
                }
            }
        }
    }

    /**
     * Tries to view src in any app that handles it, in a new task. If none exists and an
     * alternative package id is given, it opens that package's store details page instead, and any
     * failure there is swallowed. Without a package id, an unhandled link does nothing.
     */
    private fun openExternalBrowser(src: String, pack: String?) {
        try {
            val uri = Uri.parse(src)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (pack != null) {
                try {
                    val uri =
                        Uri.parse("http://play.google.com/store/apps/details?id=" + pack)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (ex: java.lang.Exception) { }
            }
        }
    }
}
