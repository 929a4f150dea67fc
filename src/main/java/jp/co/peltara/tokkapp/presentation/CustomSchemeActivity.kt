/*
 * Trampoline activity for deep links. It turns the link's host into a DeepLinkAction, starts the
 * matching screen and finishes at once. Train info goes to RailInfoAction, and the three tab hosts
 * forward the link to MainActivity. Anything else opens MainActivity when one is alive, or the
 * splash screen otherwise.
 */
package jp.co.peltara.tokkapp.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.core.DeepLinkAction
import jp.co.peltara.tokkapp.App
import jp.co.peltara.tokkapp.presentation.fanship.RailInfoAction
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity

/**
 * アプリのディープリンク（スキーム://[DeepLinkAction.host]）を受け取り、ホストに応じた画面を開く
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CustomSchemeActivity : Hilt_CustomSchemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data
        // If the intent data or its host is null, the subject is null and, like any action not
        // listed, takes the else branch.
        when (link?.host?.let { DeepLinkAction.of(it) }) {
            DeepLinkAction.TRAIN_INFO -> RailInfoAction(this).run()
            DeepLinkAction.MY_PELTARA, DeepLinkAction.TRAIN_POSITION, DeepLinkAction.PROMOTION -> {
                // タブは main_navigation の deepLink で選ぶ（起動中の MainActivity には onNewIntent で渡る）
                startActivity(
                    Intent(this, MainActivity::class.java).setData(link).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            else -> {
                // 起動、不明なホスト：通常どおりアプリを開く
                val main = (applicationContext as App).isMainStanding()
                startActivity(Intent(this, if (main) MainActivity::class.java else SplashActivity::class.java))
            }
        }
        // Runs after every branch, so this activity does not stay on screen.
        finish()
    }
}
