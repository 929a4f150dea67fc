/*
 * Declares what the menu top screen asks of its logic: a handler for each menu entry, a LiveData
 * list of fun content, and a handler for a chosen fun-content item. Each handler takes a next
 * callback that the implementation runs to carry out the screen's action, so work such as tracking
 * can happen first. As a LifecycleObserver it can react to the lifecycle it is added to.
 */
package jp.co.peltara.tokkapp.presentation.menu.top

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

import jp.co.peltara.domain.model.FunContentModel
import jp.co.peltara.tokkapp.presentation.menu.SelectTraffic

interface MenuTopPresenter : LifecycleObserver {

    fun onClickSokoichi(next: () -> Unit)

    fun onClickLetsGetOnBus(next: () -> Unit)

    fun onClickDelayCertificate(next: () -> Unit)

    fun onSelectClickDelayCertificate(it: SelectTraffic, next: (SelectTraffic) -> Unit)

    fun onClickYoutube(next: () -> Unit)

    fun onClickChat(next: () -> Unit)

    fun onClickTeiki(next: () -> Unit)

    fun onClickPrivace(next: () -> Unit)

    fun onClickPitapa(next: () -> Unit)

    fun onClickFaq(next: () -> Unit)

    fun onClickAppSettings(next: () -> Unit)

    fun onClickHowToApp(next: () -> Unit)

    fun onClickAppInfo(next: () -> Unit)

    val funContentItem: LiveData<List<FunContentModel>>

    fun onFunContent(content: FunContentModel, next: (FunContentModel) -> Unit)
}
