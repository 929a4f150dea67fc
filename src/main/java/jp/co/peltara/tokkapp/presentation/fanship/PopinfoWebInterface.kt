/*
 * Gives WebView JavaScript a method that turns a flat JSON object of parameters into Popinfo event
 * items and records them under an event name. Each key becomes one item.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.content.Context
import android.webkit.JavascriptInterface

import java.util.ArrayList

import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class PopinfoWebInterface(val context: Context) {

    /**
     * Page scripts can call this once the object is registered on a WebView as a JavaScript
     * interface.
     */
    @JavascriptInterface
    fun trackEvent(name: String, jsonParams: String) {
        try {
            val list: MutableList<PopinfoEventItem> = ArrayList()
            val json = JSONObject(jsonParams)
            val iter = json.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                // Each value is read as text, so a number such as 3 arrives as "3".
                list.add(PopinfoEventItem(key, json.getString(key)))
            }
            // An empty object such as {} records nothing.
            if (list.isNotEmpty()) {
                Popinfo.trackEvent(context, name, list)
                Timber.d("$name:$list")
            }
        } catch (e: JSONException) {
            // Malformed JSON is only printed, and nothing is tracked.
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "PopinfoWebInterface"
    }
}
