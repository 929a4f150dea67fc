// Stand-in for the popinfo push SDK's PopinfoUtils, PopinfoUtilsAsync and PopinfoSettingUtils (jp.iridge.popinfo.sdk,
// not served): segments, messages, icons, unread count, push flag, kept on the device. Written from the app's calls.
package jp.iridge.popinfo.sdk

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.DatabaseUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback
import jp.iridge.popinfo.sdk.data.PopinfoMessage

object PopinfoUtils {
    /** Every segment definition: key_id, value_id, value_name and is_set ("true"/"false"). */
    fun getSegmentsAll(context: Context): List<Map<String, String>> {
        val p = PopinfoStore.prefs(context)
        return PopinfoStore.SEGMENTS.map {
            mapOf(
                "key_id" to it.keyId, "value_id" to it.valueId, "value_name" to it.valueName,
                "is_set" to isSet(p, it).toString()
            )
        }
    }

    /** The segments that are set. */
    fun getSegments(context: Context): List<Map<String, String>> =
        getSegmentsAll(context).filter { it["is_set"] == "true" }

    /** For each key given, its set values become exactly the given value ids (unknown ids are dropped). */
    fun setSegments(context: Context, segments: Map<String, Array<out String?>>) {
        val editor = PopinfoStore.prefs(context).edit()
        segments.forEach { (key, ids) ->
            editor.putStringSet(
                "segment_$key",
                ids.filterNotNull().filter { id -> PopinfoStore.SEGMENTS.any { it.keyId == key && it.valueId == id } }.toSet()
            )
        }
        editor.apply()
    }

    private fun isSet(p: SharedPreferences, s: PopinfoStore.Segment) =
        p.getStringSet("segment_${s.keyId}", null)?.contains(s.valueId) ?: s.setByDefault

    /** Columns _id, title, sent, read, shop, icon, content, content_type, url; newest first. */
    fun getPopinfoMessageCursor(context: Context): Cursor =
        PopinfoStore.db(context).query("messages", PopinfoStore.MESSAGE_COLUMNS, null, null, null, null, PopinfoStore.MESSAGE_ORDER)

    fun getPopinfoAllMessages(context: Context): List<PopinfoMessage> =
        getPopinfoMessageCursor(context).use { c -> generateSequence { if (c.moveToNext()) PopinfoStore.toMessage(c) else null }.toList() }

    fun updateReadFlag(context: Context, id: Long) {
        PopinfoStore.db(context).update("messages", ContentValues().apply { put("read", 1) }, "_id = ?", arrayOf(id.toString()))
    }

    /** The message's icon, or the app's icon when it has none or it can't be loaded. */
    fun setIcon(context: Context, view: ImageView, url: String?) {
        val appIcon = context.packageManager.getApplicationIcon(context.applicationInfo)
        if (url.isNullOrBlank()) view.setImageDrawable(appIcon)
        else Glide.with(view).load(url).placeholder(appIcon).error(appIcon).into(view)
    }
}

object PopinfoUtilsAsync {
    /** The count is taken now and handed to the callback on the main thread. */
    fun getUnreadMessagesCount(context: Context, callback: PopinfoAsyncCallback<Int>) {
        val count = DatabaseUtils.queryNumEntries(PopinfoStore.db(context), "messages", "read = 0").toInt()
        PopinfoStore.post { callback.onResponse(count) }
    }
}

object PopinfoSettingUtils {
    fun setPushEnabled(context: Context, enabled: Boolean, callback: PopinfoAsyncCallback<Boolean>) {
        val saved = PopinfoStore.prefs(context).edit().putBoolean(PopinfoStore.KEY_PUSH, enabled).commit()
        PopinfoStore.post { callback.onResponse(saved) }
    }
}
