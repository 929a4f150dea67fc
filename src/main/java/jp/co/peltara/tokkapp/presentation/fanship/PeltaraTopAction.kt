/*
 * Opens the official top page in WebViewActivity, passing its address in the "INTENT_KEY_URL"
 * extra.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.content.Context
import android.content.Intent

import jp.co.peltara.tokkapp.presentation.component.webview.WebViewActivity

/**
 * オフィシャルTOPページ表示アクション
 *
 * @param context 表示に利用するViewのコンテキスト
 */
internal class PeltaraTopAction(private val context: Context) : Runnable {

    override fun run() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("INTENT_KEY_URL", "https://www.railway.example/?utm_source=train-app&utm_medium=train-app")
        // NEW_TASK is needed because the context may not be an Activity, as when it comes from the
        // notification-tap callback.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
