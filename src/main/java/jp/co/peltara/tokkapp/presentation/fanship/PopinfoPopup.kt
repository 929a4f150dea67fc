/*
 * Shows a short push notice as a popup activity. onInitialized sets the layout, fills in the app
 * label, icon and message text, and wires a close button and a show button. The show button reads
 * the push payload. Messages with detail open the SDK message view. Other messages are tracked and
 * their notification is cleared, then they are routed by category to a fixed web page or to the
 * my-page screen of the main navigation graph. Both buttons finish the popup.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavDeepLinkBuilder

import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.WebViewActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.baseui.PopinfoBasePopup

class PopinfoPopup : PopinfoBasePopup() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onInitialized(messageId: Long, message: String, icon: String) {
        setupDefautLayout()
        setupDefaultWidgets(messageId, message, icon)
    }

    private fun setupDefautLayout() {
        setContentView(R.layout.popinfo_popup)
    }

    private fun setupDefautLockScreenPopupLayout() {
        // ロック画面の上に表示し、画面を点灯させる
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }

    private fun setupDefaultWidgets(messageId: Long, message: String, icon: String) {
        // NOTE: setup standard widgets to display message
        // e.g.
        //   - display title to text view with ID R.id.app_name
        //   - display message to text view with ID R.id.message
        //   - display icon to image view with ID R.id.icon
        //   - set click button action with ID R.id.finish
        val appName = findViewById<TextView>(R.id.app_name)
        // The header shows the installed app's own label, not a title taken from the message.
        appName.text = packageManager.getApplicationLabel(applicationInfo)
        val iconImageView = findViewById<ImageView>(R.id.icon)
        // The icon string is passed to the SDK helper together with the image view it should fill.
        PopinfoUtils.setIcon(this, iconImageView, icon)
        val messageView = findViewById<TextView>(R.id.message)
        messageView.text = message
        val finishButton = findViewById<Button>(R.id.finish)
        finishButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        }
        )
        val showButton = findViewById<Button>(R.id.show)
        showButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // popinfoPayload comes from the base popup and is wrapped in PopinfoPushPayload to
                // read hasDetail and category.
                val intent = popinfoPayload
                val payload = PopinfoPushPayload(intent)
                if (payload.hasDetail) {
                    // With detail, the message view is opened by id and no open event is tracked
                    // here.
                    PopinfoUiUtils.showMessageView(this@PopinfoPopup, messageId)
                } else {
                    // Without detail, the open event is tracked and the notification for this
                    // message id is cleared before any page opens.
                    trackEventPushOpen()
                    PopinfoUiUtils.clearNotification(this@PopinfoPopup, messageId)
                    val category = payload.category
                    // A null category, or a string fromString does not know such as "foo", falls
                    // to the else branch, while "cms_emergency_auto" selects the emergency page;
                    // each branch only builds a Runnable, which runs once below.
                    val openCustomPage = when(category?.let { PopinfoPushCategory.fromString(it) }) {
                        PopinfoPushCategory.TRAFFIC_INFO_AUTO -> {
                            Runnable {
                                // Each web branch passes its page under the INTENT_KEY_URL extra
                                // and adds FLAG_ACTIVITY_NEW_TASK before starting WebViewActivity
                                // from the view's context.
                                val intent = Intent(this@PopinfoPopup, WebViewActivity::class.java)
                                intent.putExtra(
                                    "INTENT_KEY_URL",
                                    "https://www.railway.example/railinfo/?utm_source=train-app&utm_medium=train-app"
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                view.context.startActivity(intent)
                            }
                        }
                        PopinfoPushCategory.CMS_EMERGENCY_AUTO -> {
                            Runnable {
                                val intent = Intent(this@PopinfoPopup, WebViewActivity::class.java)
                                intent.putExtra(
                                    "INTENT_KEY_URL",
                                    "https://www.railway.example/?utm_source=train-app&utm_medium=train-app"
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                view.context.startActivity(intent)
                            }
                        }
                        PopinfoPushCategory.CMS_OPERATION_AUTO -> {
                            Runnable {
                                val intent = Intent(this@PopinfoPopup, WebViewActivity::class.java)
                                intent.putExtra(
                                    "INTENT_KEY_URL",
                                    "https://www.railway.example/railinfo/index.html?utm_source=train-app&utm_medium=train-app"
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                view.context.startActivity(intent)
                            }
                        }
                        else -> {
                            Runnable {
                                // Builds a task stack into MainActivity at the my-page destination
                                // of main_navigation, wrapped in an immutable PendingIntent with
                                // request code 0; FLAG_UPDATE_CURRENT lets a later build with the
                                // same request code update the existing one.
                                val pendingIntent = NavDeepLinkBuilder(this@PopinfoPopup)
                                    .setGraph(R.navigation.main_navigation)
                                    .setDestination(R.id.navigation_my_page)
                                    .setComponentName(MainActivity::class.java)
                                    .createTaskStackBuilder()
                                    .getPendingIntent(
                                        0,
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                    )

                                // The safe call skips sending when no PendingIntent is returned.
                                pendingIntent?.send()
                            }
                        }
                    }
                    openCustomPage.run()
                }
                // Finishing in both branches removes the popup once the next screen has been
                // requested.
                finish()
            }
        }
        )
    }
}
