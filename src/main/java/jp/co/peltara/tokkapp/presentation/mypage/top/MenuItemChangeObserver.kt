/*
 * Watches menu item emissions, starting from the given default, and reacts only when a different
 * instance arrives.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.view.MenuItem
import androidx.lifecycle.Observer

internal class MenuItemChangeObserver(private val defaultValue: Any?): Observer<Any?> {
    private var lastValue: Any? = defaultValue
    override fun onChanged(t: Any?) {
        if (lastValue !== t) {
            // メニュー項目ごとの処理 (TBD)
            when((t as MenuItem?)?.itemId){
            }
        }
        // Remembered for the next identity check.
        lastValue =  t
    }
}
