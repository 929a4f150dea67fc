/*
 * Contract between the my-route list screen and its view model: two input callbacks plus an
 * observable route list, registrable as a lifecycle observer.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.RouteModel

interface MyRoutePresenter : LifecycleObserver {

    /**
     * マイルート登録フラグメント表示時に行う処理
     */
    fun onShownFragment()

    /**
     * 駅、乗り場、バス停削除押下時に行う処理
     * @param stop 押した駅、乗り場、バス停
     */
    fun onClickRemoveMyRoute(stop: RouteModel)

    /**
     * マイルート一覧
     */
    val myRouteItems: LiveData<List<RouteModel>>
}
