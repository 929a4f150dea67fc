// Stand-in for the popinfo push SDK's PopinfoJsUrlParser (jp.iridge.popinfo.sdk, not served): reads a page's call to
// the SDK, popinfo://<scheme>/<method>?<name>=<js function>. Written from the app's calls.
package jp.iridge.popinfo.sdk

import android.net.Uri

class PopinfoJsUrlParser(url: String?) {
    private val uri = Uri.parse(url ?: throw IllegalArgumentException("url is null"))
    private val isPopinfo = uri.isHierarchical && uri.scheme == "popinfo"

    /** Null when the URL is no call to the SDK. */
    val popinfoScheme: String?
        get() = if (isPopinfo) uri.host else null

    val popinfoMethod: String?
        get() = if (isPopinfo) uri.pathSegments.firstOrNull() else null

    fun getPopinfoJsCmd(name: String): String =
        (if (isPopinfo) uri.getQueryParameter(name) else null) ?: throw IllegalArgumentException("no $name in $uri")
}
