/*
 * Handles taps on an in-app message by opening its action URL with a VIEW intent. If no activity
 * can take that URL, it opens a Play Store page for the package named by the URL's "alternative"
 * query parameter. If that also fails, the tap is ignored.
 */
package jp.co.peltara.tokkapp.presentation.fanship.inappmessage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import jp.iridge.popinfo.sdk.PopinfoInappMessageView

/**
 * Popinfoのインアップメッセージ
 *
 * @constructor Create empty Inapp message view
 */
class InappMessageView : PopinfoInappMessageView() {

    /**
     * インアップメッセージがタップされた際のdeep link処理
     */
    override fun onInappMessageTapAction(actionUrl: String) {
        try {
            // アプリがインストールされていない場合、例外が発生
            val uri = Uri.parse(actionUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the target start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // アプリがインストールされていない場合、ストアへ飛ばす
            try {
                // [alternative] より起動するアプリを取り出す
                val chkalternative = Uri.parse(actionUrl).getQueryParameter("alternative")
                val aUrl = "http://play.google.com/store/apps/details?id=$chkalternative"
                val uri = Uri.parse(aUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // 別タスクで起動するようフラグ設定
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Any failure here, including a URL whose query cannot be read, is caught below.
                startActivity(intent)
            } catch (t: Exception) {
                // ストアも開けない場合 何もしない
            }
        }

    }
}
