/*
 * Declares what the my-stop list screen needs from its presenter: an observable list of MyStopItem
 * to render, plus callbacks for tracking, removal and display. Being a LifecycleObserver, it can
 * be attached to a lifecycle.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.item.MyStopItem

interface MyStationMyBusStopListPresenter : LifecycleObserver{
    val myStopItems: LiveData<List<MyStopItem>>
    fun onShowEventTrack(isOnBoarding: Boolean)
    fun onFinishEventTrack()
    fun onAddMineEventTrack(isOnBoarding: Boolean)
    fun onClickRemoveMyStation(context: Context?, stop: StopModel)
    fun onShownFragment()
}
