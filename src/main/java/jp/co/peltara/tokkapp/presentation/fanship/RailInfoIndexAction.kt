/*
 * Opens the index page of the operation information section in WebViewActivity through the
 * "INTENT_KEY_URL" extra. NEW_TASK lets it start from a non-Activity context such as the
 * notification-tap callback.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.content.Context
import android.content.Intent

import jp.co.peltara.tokkapp.presentation.component.webview.WebViewActivity

/**
 * 運行情報ページ表示アクション
 *
 * @param context 表示に利用するViewのコンテキスト
 */
internal class RailInfoIndexAction(private val context: Context) : Runnable {

    override fun run() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("INTENT_KEY_URL", "https://www.railway.example/railinfo/index.html?utm_source=train-app&utm_medium=train-app")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
