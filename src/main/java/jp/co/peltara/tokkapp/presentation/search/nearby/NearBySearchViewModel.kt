/*
 * Runs the nearby-stops search screen. When the observed lifecycle reaches ON_CREATE it tracks a
 * show event, loads nearby stops on the IO scheduler, and publishes header and stop rows to
 * searchResultItem on the UI scheduler. The selection handlers record a ride event and then pass
 * control to a callback supplied by the caller. Bus stop selection first loads the stop's poles.
 * Every subscription joins one CompositeDisposable, which is cleared with the ViewModel, and
 * errors go to AppErrorManager with a lambda that repeats the same call.
 */
package jp.co.peltara.tokkapp.presentation.search.nearby

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.core.extension.plusHead
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetBusStopPoles
import jp.co.peltara.domain.usecase.SearchNearByStops
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.EventTracker.RideEvent
import jp.co.peltara.tokkapp.ext.EventTracker.RideValue
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.SearchResultItem
import jp.co.peltara.tokkapp.item.SearchResultViewType
import jp.co.peltara.tokkapp.item.toSearchResultItem
import javax.inject.Inject

@HiltViewModel
class NearBySearchViewModel @Inject constructor(
    private val _searchNearByStops: SearchNearByStops,
    private val _getBusStopPoles: GetBusStopPoles,
    private val _eventTracker: EventTracker
) : ViewModel(), NearBySearchPresenter {

    /**
     * The mutable backing store. The presenter interface exposes it read-only through
     * searchResultItem.
     */
    internal val _mutableSearchResultItem: MutableLiveData<List<SearchResultItem>> =
        MutableLiveData()
    override val searchResultItem: LiveData<List<SearchResultItem>> = _mutableSearchResultItem
    /**
     * Holds both the fetch subscriptions and the retry subscriptions, so that onCleared can
     * dispose of them all together.
     */
    private val _compositeDisposable = CompositeDisposable()

    override fun onSelectStation(station: StationModel, next: (station: StationModel) -> Unit) {
        // The unused key is sent as an empty string, so every ride event carries both the STATION
        // and BUSSTOP values.
        _eventTracker.track(
            RideEvent.STATION,
            RideValue.STATION to station.name,
            RideValue.BUSSTOP to ""
        )
        next(station)
    }

    override fun onSelectBusStopPole(
        busStop: BusStopModel,
        direction: BusDirectionsItem,
        next: (busStop: BusStopModel, direction: BusDirectionsItem) -> Unit
    ) {
        _eventTracker.track(
            RideEvent.BUSSTOP,
            RideValue.STATION to "",
            RideValue.BUSSTOP to busStop.name
        )
        next(busStop, direction)
    }

    override fun onSelectBusStop(
        busStop: BusStopModel,
        next: (poles: List<PoleModel>) -> Unit
    ) {
        // The callback runs only on success, on the UI scheduler. On failure the caller's next is
        // not invoked.
        _getBusStopPoles.execute(busStop)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = { next(it) },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        // The retry calls the whole method again. This adds a new subscription to
                        // the same composite instead of replacing the old one.
                        onSelectBusStop(busStop, next)
                    }
                }
            ).addTo(_compositeDisposable)
    }

    /**
     * The annotation lets a registered lifecycle owner call this at ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onShownFragment() {
        _eventTracker.track(RideEvent.NEAR_STOP_SHOW)
        _searchNearByStops.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = { ex ->
                AppErrorManager.onNext(ex.toAppException().error) {
                    // Because the retry re-enters this method, NEAR_STOP_SHOW is tracked again on
                    // every retry.
                    onShownFragment()
                }
                _mutableSearchResultItem.value =
                    listOf(SearchResultItem(SearchResultViewType.NO_ITEM_STOP))
            }, onSuccess = { stops ->
                val stations = stops.filterIsInstance<StationModel>()
                val busStops = stops.filterIsInstance<BusStopModel>()

                if (stations.isEmpty() && busStops.isEmpty()) {
                    // The two type filters drop any stop that is neither a StationModel nor a
                    // BusStopModel. So a non-empty result made only of such stops also ends up
                    // here.
                    _mutableSearchResultItem.value =
                        listOf(SearchResultItem(SearchResultViewType.NO_ITEM_STOP))
                } else {
                    // One type is missing at this point, so only its section is built. For
                    // example, 2 stations and 0 bus stops give three rows: STATION_HEADER plus two
                    // station rows.
                    when {
                        busStops.isEmpty() -> _mutableSearchResultItem.value =
                            stations.map { (it as StopModel).toSearchResultItem() }.plusHead(
                                SearchResultItem(
                                    SearchResultViewType.STATION_HEADER
                                )
                            )

                        stations.isEmpty() -> _mutableSearchResultItem.value =
                            busStops.map { (it as StopModel).toSearchResultItem() }.plusHead(
                                SearchResultItem(
                                    SearchResultViewType.BUS_HEADER
                                )
                            )

                        else -> {
                            // Both types are present. The station section comes first, then the
                            // bus section is appended. For example, 1 station and 2 bus stops give
                            // five rows: two headers and three stop rows.
                            val tmpList = stations.map { (it as StopModel).toSearchResultItem() }.plusHead(
                                SearchResultItem(
                                    SearchResultViewType.STATION_HEADER
                                )
                            ).toMutableList()
                            tmpList.addAll(
                                busStops.map { (it as StopModel).toSearchResultItem() }.plusHead(
                                    SearchResultItem(
                                        SearchResultViewType.BUS_HEADER
                                    )
                                )
                            )
                            _mutableSearchResultItem.value = tmpList
                        }
                    }
                }
            }).addTo(_compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending fetches here means that no success or error lambda runs after
        // clearing.
        _compositeDisposable.clear()
    }
}
