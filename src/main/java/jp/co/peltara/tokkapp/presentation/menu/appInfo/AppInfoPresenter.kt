/*
 * Defines the app-info presenter contract: the enum supplies the list rows and their titles, and
 * each click method receives a callback to continue with.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo

import androidx.lifecycle.LifecycleObserver

interface AppInfoPresenter : LifecycleObserver {
    enum class AppInfoItem(val title: String) {
        LICENSE_INFO("ライセンス情報"),
        TERM_OF_SERVICE("利用規約")
    }

    fun onClickAppInfoItem(next: () -> Unit)
    fun onClickTermOfService(next: (String) -> Unit)
    fun onClickAppInfo(appInfoItem: AppInfoItem, next: () -> Unit)
}
