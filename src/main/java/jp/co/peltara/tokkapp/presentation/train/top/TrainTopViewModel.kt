/*
 * Drives a screen with a train tab and a bus tab. On ON_CREATE it loads all stations and all bus
 * stops on the io scheduler and posts each result on the UI scheduler into its own LiveData. Most
 * click and select handlers log an analytics event and then run the caller's `next` callback. All
 * Rx subscriptions share one CompositeDisposable, which is cleared in onCleared. Errors go to
 * AppErrorManager with a retry lambda that repeats the failed call.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetAllBusStop
import jp.co.peltara.domain.usecase.GetAllStation
import jp.co.peltara.domain.usecase.GetBusStopPoles
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import javax.inject.Inject

@HiltViewModel
class TrainTopViewModel @Inject constructor(
    private val _getAllStation: GetAllStation,
    private val _getAllBusStop: GetAllBusStop,
    private val _getBusStopPoles: GetBusStopPoles,
    private val _eventTracker: EventTracker
) : ViewModel(), TrainTopPresenter {
    /**
     * Holds every subscription made here, including those from onSelectBusStop, so that one
     * clear() stops them all.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * The getter reads the backing field only when it is called, so declaring it before the field
     * is fine.
     */
    override val lineStructureItem: LiveData<AllStationModel> get() = _mutableLineStructureItem
    private val _mutableLineStructureItem = MutableLiveData<AllStationModel>()

    override val busStopList: LiveData<List<BusStopModel>> get() = _mutableBusStopList
    private val _mutableBusStopList = MutableLiveData<List<BusStopModel>>()
    override val refresh: LiveData<Unit> get() = _mutableRefresh
    private val _mutableRefresh = MutableLiveData<Unit>()

    /**
     * Runs when an observed lifecycle reaches ON_CREATE. Each run adds two new subscriptions. A
     * retry from either error handler calls this whole method again, so both loads are repeated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        // 全駅取得処理
        _getAllStation
            .execute(GetAllStation.GetAllStopRequest.ALL_STOPS)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) { onCreate() }
            }, onSuccess = {
                _mutableLineStructureItem.value = it
            }).addTo(_compositeDisposable)


        // 全バス停取得処理
        _getAllBusStop
            .execute(GetAllStation.GetAllStopRequest.ALL_STOPS)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) { onCreate() }
            }, onSuccess = {
                _mutableBusStopList.value = it
            }).addTo(_compositeDisposable)
    }

    /**
     * Tab 0 is logged as "train" and tab 1 as "bus". Any other index logs nothing.
     */
    override fun onShownFragment(selectTab: Int) {
        when (selectTab) {
            0 -> _eventTracker.track(EventTracker.RideEvent.SCREEN, EventTracker.RideValue.TAB to "train")
            1 -> _eventTracker.track(EventTracker.RideEvent.SCREEN, EventTracker.RideValue.TAB to "bus")
        }
    }

    /**
     * The event is tracked before `next` runs, so it is logged even if the navigation callback
     * throws.
     */
    override fun onClickHeaderLineImage(next: () -> Unit) {
        _eventTracker.track(EventTracker.RideEvent.ROUTE_MAP)
        next.invoke()
    }

    override fun onClickMyoukenCable(next: () -> Unit) {
        _eventTracker.track(EventTracker.RideEvent.CABLE_CAR)
        next.invoke()
    }

    override fun onClickMyoukenLift(next: () -> Unit) {
        _eventTracker.track(EventTracker.RideEvent.CHAIR_LIFT)
        next.invoke()
    }

    override fun onSelectStation(station: StationModel, next: (station: StationModel) -> Unit) {
        _eventTracker.track(EventTracker.RideEvent.STATION, EventTracker.RideValue.STATION to station.name)
        next.invoke(station)
    }

    override fun onSelectBusStopPole(busStop: BusStopModel, direction: BusDirectionsItem, next: (busStop: BusStopModel, direction: BusDirectionsItem) -> Unit) {
        _eventTracker.track(EventTracker.RideEvent.BUSSTOP, EventTracker.RideValue.BUSSTOP to busStop.name)
        next.invoke(busStop, direction)
    }

    /**
     * Logs no event. The poles reach `next` on the UI scheduler. A retry calls this method again
     * with the same busStop and callback.
     */
    override fun onSelectBusStop(busStop: BusStopModel, next: (List<PoleModel>) -> Unit) {
         _getBusStopPoles
            .execute(busStop)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) { onSelectBusStop(busStop, next) }
            }, onSuccess = {
                next.invoke(it)
            }).addTo(_compositeDisposable)
    }

    /**
     * Observers are notified on each call even though the value is always Unit, because every
     * setValue dispatches.
     */
    override fun onReTouchTab() {
        _mutableRefresh.value = Unit
    }

    override fun onCleared() {
        super.onCleared()
        // clear() rather than dispose() disposes pending loads so their callbacks do not fire
        // after the ViewModel is gone.
        _compositeDisposable.clear()
    }

    override fun onSelectNearSearchTab() {
        _eventTracker.track(EventTracker.RideEvent.SEARCH_NEAR_STAND_STOP)
    }

    /**
     * Only forwards to `next` and tracks no event.
     */
    override fun onClickBusOperationInfo(next: () -> Unit) {
        next()
    }
}
