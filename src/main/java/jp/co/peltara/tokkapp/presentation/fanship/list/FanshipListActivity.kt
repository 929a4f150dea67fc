/*
 * Shows the Popinfo message list. After SDK initialization it sets the layout, wires both buttons
 * and row taps, and binds a message cursor through FanshipListAdapter. refreshList re-queries the
 * cursor and swaps it into the adapter. It runs after mark-all-read, on message updates and on
 * resume once the list exists. The list view is cached in mListView, and the current cursor is
 * closed in onDestroy.
 */
package jp.co.peltara.tokkapp.presentation.fanship.list

import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CursorAdapter
import android.widget.ImageButton
import android.widget.ListView

import androidx.appcompat.widget.AppCompatButton

import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList

/**
 * Popinfoのお知らせ一覧を表示するアクティビティ
 *
 * @constructor Create empty Fanship list activity
 */
class FanshipListActivity : PopinfoBaseList() {

    /**
     * Holds the current cursor. Earlier ones are closed by changeCursor during refreshes.
     */
    private var mCursor: Cursor? = null
    /**
     * Stays null until setupDefaultWidgets runs in onInitialized. onResume checks it to avoid
     * refreshing before the adapter exists.
     */
    private var mListView : ListView? = null
    private val eventTracker = EventTracker(this)


    /**
     * セットアップwidgets
     *
     */
    private fun setupDefaultWidgets() {
        val mPopinfo_imgbtn_back = findViewById<AppCompatButton>(R.id.popinfo_imgbtn_back)
        // Marks every stored message read, then re-queries so the rows pick up their read styling.
        mPopinfo_imgbtn_back.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {                // 全メッセージを既読にする
                val messages = PopinfoUtils.getPopinfoAllMessages(this@FanshipListActivity)
                for (message in messages) {
                    PopinfoUtils.updateReadFlag(this@FanshipListActivity, message.id)
                }
                refreshList()
            }

        })

        val mPopinfo_imgbtn_settings = findViewById<ImageButton>(R.id.popinfo_imgbtn_settings)
        // This button only closes the activity.
        mPopinfo_imgbtn_settings.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 画面を閉じて元の画面へ戻る
                finish()
            }
        })


        mListView = getPopinfoListView()

        mListView?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The id is the adapter's row id for the tapped cursor row, and it selects the
                // message to show.
                PopinfoUiUtils.showMessageView(this@FanshipListActivity,id)
            }

        }
    }

    /**
     * セットアップdefaultリストadapter
     *
     */
    private fun setupDefaultListAdapter() {
        // Must run after setupDefaultWidgets, because mListView!! throws if the list view is still
        // null.
        mCursor = PopinfoUtils.getPopinfoMessageCursor(this)
        val mListAdapter = FanshipListAdapter(this, mCursor)
        mListView!!.adapter = mListAdapter
    }

    /**
     * イベントトラッキング 
     * オンクリエイト
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The notice event is recorded on each creation, including recreation.
        eventTracker.track(EventTracker.MyPeltaraEvent.NOTICE)
        super.onCreate(savedInstanceState)
    }

    /**
     * 初期化完了時に画面をセットアップする
     */
    override fun onInitialized(result: Boolean) {
        // The views exist only from here on, so every widget and adapter setup waits for
        // initialization.
        setContentView(R.layout.activity_fanship_list)
        setupDefaultWidgets()
        setupDefaultListAdapter()
        // Clears Popinfo notifications once the list is shown.
        PopinfoUiUtils.clearNotification(this)
    }
    override fun onMessageUpdated() {
        // Refresh list
        refreshList()
    }
    /**
     * On resume
     *
     */
    override fun onResume() {
        super.onResume()

        //ListView Instance
        if (mListView != null) {
            // Re-queries so messages that arrived or changed while paused appear.
            refreshList()
        }
    }

    /**
     * On pause
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * On destroy
     * Cursor being closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Closes only the latest cursor, since replaced ones were closed by changeCursor.
        if (mCursor != null) mCursor!!.close()
    }

    private fun refreshList() {
        mListView = getPopinfoListView()
        // The cast below assumes setupDefaultListAdapter has already set a CursorAdapter on the
        // list.
        mCursor = PopinfoUtils.getPopinfoMessageCursor(this)
        (mListView?.adapter as CursorAdapter).changeCursor(mCursor)
    }

    /**
     * Uses the cached view if there is one. Otherwise it finds android:id/list and sets
     * android:id/empty as its empty view, which happens only on that first lookup.
     */
    private fun getPopinfoListView(): ListView = mListView ?: findViewById<ListView>(resources.getIdentifier("list", "id", "android")).apply {
            emptyView = this@FanshipListActivity.findViewById(resources.getIdentifier("empty", "id", "android"))
        }

}
