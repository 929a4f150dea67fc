/*
 * The settings screen's contract: it receives lifecycle events and user actions, and observes the
 * list of setting rows through LiveData.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.tokkapp.item.AppSettingItem
import jp.co.peltara.tokkapp.item.AppSettingItemType

interface AppSettingPresenter: LifecycleObserver {
    fun onClickMyRoute()
    fun onClickMyStand()
    fun onShownFragment(context: Context)
    fun updateSetting(context: Context, settings: AppSettingItemType, isEnable: Boolean)
    val appSettingItem: LiveData<List<AppSettingItem>>
}
