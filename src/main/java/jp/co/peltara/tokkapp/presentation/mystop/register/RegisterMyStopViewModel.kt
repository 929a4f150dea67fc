/*
 * Drives the screen where the user picks train stations or bus stops to register as their own
 * stops. On show it loads all stations and all bus stops into LiveData for the view. Each
 * selection then fetches the next level (line directions for a station, poles for a bus stop) and
 * finally registers the chosen combination. Every use case runs on the io scheduler and reports on
 * the ui scheduler, and all subscriptions share one CompositeDisposable that is cleared with the
 * ViewModel. Errors go to AppErrorManager with a lambda that repeats the same call with the same
 * arguments, and success reaches the caller through its next callback.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.addLineDirection
import jp.co.peltara.domain.model.addPole
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetAllBusStop
import jp.co.peltara.domain.usecase.GetAllStation
import jp.co.peltara.domain.usecase.GetBusStopPoles
import jp.co.peltara.domain.usecase.GetLineDirection
import jp.co.peltara.domain.usecase.RegisterMyStop
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.PopinfoSegmentManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.Destination

/**
 * Hilt supplies every use case and helper through the constructor, so tests can pass their own
 * instances.
 */
@HiltViewModel
class RegisterMyStopViewModel @Inject constructor(
    private val _getAllStation: GetAllStation,
    private val _getAllBusStop: GetAllBusStop,
    private val _registerMyStop: RegisterMyStop,
    private val _getBusStopPoles: GetBusStopPoles,
    private val _getLineDirection: GetLineDirection,
    private val _eventTracker: EventTracker,
    private val _segmentManager: PopinfoSegmentManager
) : ViewModel(), RegisterMyStopPresenter {

    /**
     * Holds every subscription started here, including the fire-and-forget segment sends, so that
     * onCleared can dispose them all at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Stays without a value until the first GetAllStation success; the view only sees the
     * read-only LiveData below.
     */
    private val _mutableLineStructureItem = MutableLiveData<AllStationModel>()
    override val lineStructureItem: LiveData<AllStationModel> = _mutableLineStructureItem

    /**
     * Replaced whole on each successful GetAllBusStop result, not appended to.
     */
    private val _mutableBusStopList = MutableLiveData<List<BusStopModel>>()
    override val busStopList: LiveData<List<BusStopModel>> = _mutableBusStopList

    /**
     * Starts two independent requests at once, and each fills only its own LiveData. Retry from
     * either error calls this whole method again, so both lists are reloaded. If both requests
     * fail, AppErrorManager receives two errors, each with its own retry.
     */
    override fun onShownFragment() {
        _getAllStation.execute(GetAllStation.GetAllStopRequest.ALL_STOPS)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) { onShownFragment() }
            }, onSuccess = {
                _mutableLineStructureItem.value = it
            }).addTo(_compositeDisposable)

        // Sends the same ALL_STOPS request value as the station load above.
        _getAllBusStop.execute(GetAllStation.GetAllStopRequest.ALL_STOPS)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) { onShownFragment() }
            }, onSuccess = {
                _mutableBusStopList.value = it
            }).addTo(_compositeDisposable)
    }

    /**
     * Only records analytics. Position 0 is tagged "train", and any other value (1, 5 or -1) is
     * tagged "bus".
     */
    override fun onShownFragment(position: Int) {
        _eventTracker.track(
            event = EventTracker.MenuEvent.SHOW_ADD_MY_STOPS,
            EventTracker.MenuValue.TAB to if (position == 0) "train" else "bus"
        )
    }

    /**
     * Registers a StopModel the caller has already built. next runs only after registration
     * succeeds, and the retry reuses the same model and callback.
     */
    override fun onSelectStops(model: StopModel, next: () -> Unit) {
        _registerMyStop
            .execute(model)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                    onSelectStops(model, next)
                }
            }, onSuccess = {
                next()
            }).addTo(_compositeDisposable)
    }

    override fun onReceiveSearchResult(model: StopModel?, next: () -> Unit) {
        // A null result returns at once, so nothing is registered and next is never called.
        model ?: return

        _registerMyStop
            .execute(model)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                    onReceiveSearchResult(model, next)
                }
            }, onSuccess = {
                next()
            }).addTo(_compositeDisposable)
    }

    /**
     * First step of the bus flow. It loads the stop's poles and hands them to next, which is
     * expected to lead to onSelectPole. The PUSH_ADD_MY_STATION event is tracked only after the
     * poles load, tagged with the stop name and "bus".
     */
    override fun onSelectBusStop(busStop: BusStopModel, next: (List<PoleModel>) -> Unit) {
        _getBusStopPoles.execute(busStop)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                    onSelectBusStop(busStop, next)
                }
            }, onSuccess = {
                _eventTracker.track(
                    event = EventTracker.MenuEvent.PUSH_ADD_MY_STATION,
                    EventTracker.MenuValue.STOPS to busStop.name,
                    EventTracker.MenuValue.TRANSPORTATION to "bus"
                )

                next(it)
            }).addTo(_compositeDisposable)
    }

    override fun onSelectPole(
        busStop: BusStopModel,
        pole: PoleModel,
        destination: Destination,
        next: () -> Unit
    ) {
        // Only the eight listed destinations register the pole. Any other Destination falls
        // through to the empty branch, so nothing is saved and next is never called.
        when (destination) {
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                // addPole merges the chosen pole into the bus stop model, and that combined model
                // is what gets registered.
                _registerMyStop.execute(busStop.addPole(pole))
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(onError = {
                        AppErrorManager.onNext(it.toAppException().error) {
                            onSelectPole(busStop, pole, destination, next)
                        }
                    }, onSuccess = {
                        _eventTracker.track(
                            event = EventTracker.MenuEvent.PUSH_ADD_POLE,
                            EventTracker.MenuValue.BUSSTOP to busStop.name,
                            EventTracker.MenuValue.POLE to pole.name
                        )

                        //セグメント送信
                        Completable.fromAction {
                            // Runs on io without observeOn or callbacks. next() below is called
                            // right after this is started, so navigation does not wait for the
                            // segment update.
                            _segmentManager.appendMyStopSegment()
                        }
                            .subscribeOn(ScheduleProvider.io())
                            .subscribe()
                            .addTo(_compositeDisposable)
                        next()
                    }).addTo(_compositeDisposable)
            }
            else -> {}
        }
    }

    /**
     * Last step of the train flow, after onSelectStation has supplied the line directions to
     * choose from.
     */
    override fun onSelectLineDirection(
        station: StationModel,
        lineDirection: LineDirectionModel,
        destination: Destination,
        next: () -> Unit
    ) {
        // Same eight destinations as in onSelectPole. Any other value does nothing and skips next.
        when (destination) {
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                // addLineDirection merges the chosen direction into the station model before it is
                // registered.
                _registerMyStop.execute(station.addLineDirection(lineDirection))
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(onError = {
                        AppErrorManager.onNext(it.toAppException().error) {
                            onSelectLineDirection(station, lineDirection, destination, next)
                        }
                    }, onSuccess = {
                        _eventTracker.track(
                            event = EventTracker.MenuEvent.PUSH_ADD_DIRECTION,
                            EventTracker.MenuValue.DIRECTION to lineDirection.directionName
                        )

                        //セグメント送信
                        Completable.fromAction {
                            // Unlike the bus branch, this segment call receives the station
                            // itself.
                            _segmentManager.appendMyStationSegment(station)
                        }
                            .subscribeOn(ScheduleProvider.io())
                            .subscribe()
                            .addTo(_compositeDisposable)

                        next()
                    }).addTo(_compositeDisposable)
            }
            else -> {}
        }
    }

    /**
     * First step of the train flow. lineId may be null and is passed into GetLineDirectionInput
     * unchanged, together with station.id. The resulting directions go to next, and the event is
     * tagged with the station name and "train".
     */
    override fun onSelectStation(
        station: StationModel,
        lineId: Int?,
        next: (List<LineDirectionModel>) -> Unit
    ) {
        _getLineDirection.execute(GetLineDirection.GetLineDirectionInput(station.id, lineId))
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                    onSelectStation(station, lineId, next)
                }
            }, onSuccess = {
                _eventTracker.track(
                    event = EventTracker.MenuEvent.PUSH_ADD_MY_STATION,
                    EventTracker.MenuValue.STOPS to station.name,
                    EventTracker.MenuValue.TRANSPORTATION to "train"
                )

                next(it)
            }).addTo(_compositeDisposable)
    }

    /**
     * Runs when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()

        // clear() disposes every pending request and segment send, so no onSuccess or next
        // callback runs after the ViewModel is gone.
        _compositeDisposable.clear()
    }
}
