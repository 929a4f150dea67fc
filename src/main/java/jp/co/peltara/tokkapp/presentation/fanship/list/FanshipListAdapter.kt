/*
 * Binds each Popinfo message row from the cursor. It loads the icon when the row has an icon view,
 * formats the sent time as a year-month-day date and shows the title styled by the read flag
 * through the base adapter. newView inflates the row layout and binds it right away. The companion
 * object holds the cursor column names the rows are read by.
 */
package jp.co.peltara.tokkapp.presentation.fanship.list

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import jp.co.peltara.core.DateFormatUtil
import jp.co.peltara.tokkapp.R
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseListAdapter

/**
 * Fanshipリストアダプター
 */
class FanshipListAdapter(context: Context?, c: Cursor?) : PopinfoBaseListAdapter(context, c) {
    /**
     * The inflater is created once from the constructor's context and reused for every row.
     */
    private val mInflater = LayoutInflater.from(context)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // アイコン
        val clipView = view.findViewById<ImageView>(R.id.popinfo_list_icon)
        // The icon view is optional in the row layout, and when it is absent no icon is loaded.
        if (clipView != null) {
            val iconUrl = cursor.getString(cursor.getColumnIndex(ICON))
            PopinfoUtils.setIcon(context, clipView, iconUrl)
        }

        // 日付
        val sendTime = cursor.getLong(cursor.getColumnIndex(SENT_TIME))
        val dateView = view.findViewById<TextView>(R.id.popinfo_list_date)
        dateView.text = DateFormatUtil.formatTimeMillis(sendTime, "y年M月d日")
        // 既読フラグ
        val readFlag = cursor.getLong(cursor.getColumnIndex(READ))
        // タイトル
        val titleView = view.findViewById<View>(R.id.popinfo_list_title) as TextView
        if (titleView != null) {
            val title = cursor.getString(cursor.getColumnIndex(TITLE))
            titleView.text = title

            // リストのスタイル別指定
            super.setPopinfoListStyle(context, view, titleView, readFlag)
        }
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        // Inflated without attaching, so the list can attach the row itself.
        val v = mInflater.inflate(R.layout.fanship_list_row, parent, false)
        bindView(v, context, cursor)
        return v
    }

    companion object {
        /**
         * These names must match the column names in the Popinfo message cursor, or getColumnIndex
         * will not find them.
         */
        private const val TITLE = "title"
        private const val SENT_TIME = "sent"
        private const val READ = "read"

        // カラム定義
        private const val SHOP = "shop"
        private const val ICON = "icon"
        private const val CONTENT = "content"
        private const val CONTENT_TYPE = "content_type"
        private const val URL = "url"
    }
}
