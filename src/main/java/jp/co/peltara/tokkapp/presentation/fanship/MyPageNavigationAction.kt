/*
 * Opens the my-page destination of the main navigation graph in MainActivity. It builds a
 * deep-link pending intent with a synthetic back stack and sends it at once.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.app.PendingIntent
import android.content.Context

import androidx.navigation.NavDeepLinkBuilder

import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.main.MainActivity

/**
 * マイページ画面表示アクション
 *
 * @param context 表示に利用するViewのコンテキスト
 */
internal class MyPageNavigationAction(private val context: Context) :
    Runnable {

    override fun run() {
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated runs reuse one pending intent and
        // refresh it. FLAG_IMMUTABLE stops the receiver from changing it.
        val pendingIntent =
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_navigation)
                .setDestination(R.id.navigation_my_page)
                .setComponentName(MainActivity::class.java)
                .createTaskStackBuilder()
                .getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        // If no pending intent is returned, nothing is sent and the call does nothing.
        pendingIntent?.send()
    }

}
