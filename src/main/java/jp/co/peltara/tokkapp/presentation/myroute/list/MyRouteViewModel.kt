/*
 * Loads saved routes on the io scheduler and publishes them to myRouteItems on the ui scheduler.
 * onCreate runs this load when an observed lifecycle reaches ON_CREATE, and onShownFragment runs
 * it again. A removal is chained with a fresh load so that the list reflects it. Failures go to
 * AppErrorManager with a retry lambda that reruns the same call. All subscriptions share one
 * CompositeDisposable, which is cleared with the view model.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetMyRoute
import jp.co.peltara.domain.usecase.RemoveMyRoute
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class MyRouteViewModel @Inject constructor(
    private val _getMyRoute: GetMyRoute,
    private val _removeMyRoute: RemoveMyRoute,
    private val _eventTracker: EventTracker
) : ViewModel(), MyRoutePresenter {

    /**
     * Only this class writes the list, and observers get the read-only view.
     */
    private val _mutableMyRouteItems = MutableLiveData<List<RouteModel>>()
    override val myRouteItems: LiveData<List<RouteModel>>
        get() = _mutableMyRouteItems

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Each call starts a new subscription. A success records the show event and replaces the whole
     * list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        _getMyRoute.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { AppErrorManager.onNext(it.toAppException().error) { onCreate() } },
                onSuccess = {
                    _eventTracker.track(EventTracker.MenuEvent.SHOW_MY_ROUTE)
                    _mutableMyRouteItems.value = it
                })
            .addTo(_compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending loads and removals so their callbacks no longer reach this view model.
        _compositeDisposable.clear()
    }

    /**
     * マイルート登録フラグメント表示時に行う処理
     */
    override fun onShownFragment() {
        onCreate()
    }

    override fun onClickRemoveMyRoute(stop: RouteModel) {
        // flatMap starts the reload only after the removal succeeds, so the emitted list is the
        // state after removal. An error in either step retries the whole removal with the same
        // stop.
        _removeMyRoute.execute(stop)
            .flatMap { _getMyRoute.execute(Unit) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { AppErrorManager.onNext(it.toAppException().error) { onClickRemoveMyRoute(stop) } },
                onSuccess = {
                    _eventTracker.track(EventTracker.MenuEvent.PUSH_REMOVE_MY_ROUTE)
                    _mutableMyRouteItems.value = it
                })
            .addTo(_compositeDisposable)
    }
}
