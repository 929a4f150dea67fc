// Stand-in for the popinfo push SDK's baseui.PopinfoBaseListAdapter (not served): a CursorAdapter over the message
// cursor (PopinfoUtils.getPopinfoMessageCursor); unread titles are bold.
package jp.iridge.popinfo.sdk.baseui

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.view.View
import android.widget.CursorAdapter
import android.widget.TextView

abstract class PopinfoBaseListAdapter(context: Context?, c: Cursor?) : CursorAdapter(context, c, 0) {
    fun setPopinfoListStyle(context: Context, view: View, titleView: TextView, readFlag: Long) {
        titleView.setTypeface(null, if (readFlag == 0L) Typeface.BOLD else Typeface.NORMAL)
    }
}
