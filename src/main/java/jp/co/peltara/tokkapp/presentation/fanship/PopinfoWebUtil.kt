/*
 * Helpers for WebViews that work with Popinfo. getHashUrl appends device and Popinfo identifiers
 * to a URL's fragment. doPopinfoIdScript answers a page's native "popinfoId" request by calling
 * back into the page's JavaScript with the ID.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.PopinfoJsUrlParser

object PopinfoWebUtil {

    private const val URL_ENC_CHARSETNAME = "UTF-8"

    fun getHashUrl(context: Context?, url: String?, applicationId: String?): String {
        val uri = Uri.parse(url)
        // url must be non-null, and the parameters are appended to it as given.
        val sb = StringBuilder(url!!)
        // With no fragment, "#" starts one; otherwise "&" extends it. For example, "a#x" becomes
        // "a#x&deviceType=android&...".
        if (uri.fragment == null) {
            sb.append("#")
        } else {
            sb.append("&")
        }
        try {
            sb.append("deviceType").append("=").append("android").append("&")
            // The Popinfo ID and application ID are appended as they are. Only the model and OS
            // version are URL-encoded.
            sb.append("popinfoId").append("=").append(Popinfo.getPopinfoId(context)).append("&")
            sb.append("appliId").append("=").append(applicationId).append("&")
            sb.append("pModel").append("=").append(URLEncoder.encode(Build.MODEL, URL_ENC_CHARSETNAME)).append("&")
            sb.append("pOsVer").append("=").append(URLEncoder.encode(Build.VERSION.RELEASE, URL_ENC_CHARSETNAME))
        } catch (e: UnsupportedEncodingException) {
            // On this exception, whatever parameters were appended so far are still returned.
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Returns true only when the URL was a native popinfoId request and the callback was run.
     */
    fun doPopinfoIdScript(view : WebView, url: String?): Boolean {
        try {
            val urlParser = PopinfoJsUrlParser(url)

            // Popinfo Platform
            if (TextUtils.equals(urlParser.popinfoScheme, "native")) {
                val context = view.context

                // Method
                val popinfoId = Popinfo.getPopinfoId(context)
                if (TextUtils.equals(urlParser.popinfoMethod,"popinfoId")) {
                    // スクリプト実行
                    val popinfoJsCmd = urlParser.getPopinfoJsCmd("callback")
                    // Calls the page function named by the callback value with the ID as a quoted
                    // string. A callback "cb" gives javascript:cb("ID").
                    val script = String.format("javascript:%s(\"%s\")", popinfoJsCmd, popinfoId)
                    view.loadUrl(script)
                    return true
                }
            }
        } catch (e: IllegalArgumentException) {
            // A URL the parser rejects is treated as not handled.
            e.printStackTrace()
        }
        // false tells the caller that this URL is not a handled Popinfo request.
        return false
    }
}
