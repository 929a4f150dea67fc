/*
 * Holds the start and goal stops chosen for a new route. Each time a stop changes, it runs the
 * line-check use case and publishes that use case's Boolean result as validation. Registration
 * sends both stops to the register use case on the io scheduler and handles the result on the ui
 * scheduler. On success it resets the item and calls next. Errors from either call go to
 * AppErrorManager with a callback that repeats the same call. All subscriptions are collected in a
 * composite disposable, which is cleared in onCleared.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.CheckRouteContainPeltaraLine
import jp.co.peltara.domain.usecase.RegisterMyRoute
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.RegisterRouteItem

@HiltViewModel
class MyRouteRegisterViewModel @Inject constructor(
  private val _registerMyRoute: RegisterMyRoute,
  private val _checkPeltaraLine: CheckRouteContainPeltaraLine,
  private val _eventTracker: EventTracker
) : ViewModel(), MyRouteRegisterPresenter {

  /**
   * Each setter replaces the whole item and copies the other end from the previous value, or null
   * if nothing was set yet.
   */
  private val _mutableRegisterRouteItem: MutableLiveData<RegisterRouteItem> = MutableLiveData()
  override val registerRouteItem: LiveData<RegisterRouteItem>
    get() = _mutableRegisterRouteItem

  private val _compositeDisposable: CompositeDisposable = CompositeDisposable()

  /**
   * Keeps the latest check so that a new check can dispose the previous one; otherwise an older,
   * slower result could overwrite validation for newer stops.
   */
  private var _checkDisposable: Disposable? = null

  private val _mutableValidation: MutableLiveData<Boolean> = MutableLiveData()
  override val validation: LiveData<Boolean>
    get() = _mutableValidation

  /**
   * Runs only if this object is registered as an observer of a lifecycle that reaches ON_CREATE.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    _eventTracker.track(EventTracker.MenuEvent.SHOW_ADD_MY_ROUTE)
  }

  override fun setStartPoint(stop: StopModel) {
    // For example, if goal B is already set, choosing A produces the item (A, B) and starts a
    // check.
    _mutableRegisterRouteItem.value = RegisterRouteItem(stop, registerRouteItem.value?.goal)
    checkPeltaraLine()
  }

  override fun setGoalPoint(stop: StopModel) {
    _mutableRegisterRouteItem.value = RegisterRouteItem(registerRouteItem.value?.start, stop)
    checkPeltaraLine()
  }

  override fun onClickRegister(next: () -> Unit) {
    // Requires both stops to be set; the non-null assertions here and below throw if the item, its
    // start or its goal is null.
    val item = registerRouteItem.value!!

    _registerMyRoute.execute(
        RouteModel(
            startPoint = item.start!!, startRouteCode = null,
            goalPoint = item.goal!!, goalRouteCode = null
        )
    )
        .subscribeOn(ScheduleProvider.io())
        .observeOn(ScheduleProvider.ui())
        .subscribeBy(
            onError = {
              AppErrorManager.onNext(it.toAppException().error) {
                // Retrying re-runs the whole registration with the current item and the same next
                // callback.
                onClickRegister(next)
              }
            },
            onSuccess = {
              _eventTracker.track(EventTracker.MenuEvent.PUSH_REGISTER_MY_ROUTE)
              _mutableRegisterRouteItem.value = RegisterRouteItem(null, null)
              next()
            }
        )
        .addTo(_compositeDisposable)
  }

  private fun checkPeltaraLine() {
    // A check runs only when both ends are set; until then, validation keeps whatever value it had
    // before.
    if (registerRouteItem.value?.goal != null && registerRouteItem.value?.start != null) {
      _checkDisposable?.dispose()
      _checkDisposable = _checkPeltaraLine.execute(
          RouteModel(
              startPoint = registerRouteItem.value!!.start!!, startRouteCode = null,
              goalPoint = registerRouteItem.value!!.goal!!, goalRouteCode = null
          )
      )
          .subscribeOn(ScheduleProvider.io())
          .observeOn(ScheduleProvider.ui())
          .subscribeBy(
              onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                  // Retrying re-reads the current stops, so it checks the latest selection rather
                  // than the one that failed.
                  checkPeltaraLine()
                }
              },
              onSuccess = {
                _mutableValidation.value = it
              }
          )
          .addTo(_compositeDisposable)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // clear disposes every pending registration and check but leaves the composite usable.
    _compositeDisposable.clear()
  }
}
