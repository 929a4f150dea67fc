/*
 * Sets out the contract between the route-register screen and its presenter: observable route and
 * validation state, setters for the start and goal stops, a register action that takes a
 * continuation, and two request key constants.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.item.RegisterRouteItem

interface MyRouteRegisterPresenter : LifecycleObserver {

  val registerRouteItem: LiveData<RegisterRouteItem>

  val validation: LiveData<Boolean>

  fun setStartPoint(stop: StopModel)
  fun setGoalPoint(stop: StopModel)

  fun onClickRegister(next: () -> Unit)

  companion object {
    const val START_POINT_REQUEST_KEY = "START_POINT_REQUEST_KEY"
    const val GOAL_POINT_REQUEST_KEY = "GOAL_POINT_REQUEST_KEY"
  }
}
