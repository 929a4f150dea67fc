/*
 * Drives a stop-search screen. An empty query loads saved search history into historyItem, and a
 * non-empty query runs a stop or route-stop search whose results are grouped into station and bus
 * sections in searchResultItem. The Destination passed with each call picks the history type, the
 * search use case and which analytics events fire. Selection handlers save or remove history, load
 * poles or line directions, register a chosen stop and then hand control back through the caller's
 * next callback. Every Rx chain runs on the io scheduler, delivers on the ui scheduler and is held
 * in one CompositeDisposable. Failures go to AppErrorManager with a lambda that repeats the same
 * call with the same arguments.
 */
package jp.co.peltara.tokkapp.presentation.search.result

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.core.extension.plusHead
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.addLineDirection
import jp.co.peltara.domain.model.addPole
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetBusStopPoles
import jp.co.peltara.domain.usecase.GetLineDirection
import jp.co.peltara.domain.usecase.GetSearchHistory
import jp.co.peltara.domain.usecase.RegisterMyStop
import jp.co.peltara.domain.usecase.RemoveSearchHistory
import jp.co.peltara.domain.usecase.SaveSearchHistory
import jp.co.peltara.domain.usecase.SearchRouteStops
import jp.co.peltara.domain.usecase.SearchStops
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.PopinfoSegmentManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.SearchResultItem
import jp.co.peltara.tokkapp.item.SearchResultViewType
import jp.co.peltara.tokkapp.item.toHistoryItem
import jp.co.peltara.tokkapp.item.toSearchResultItem
import javax.inject.Inject

/**
 * Implements SearchResultPresenter with injected use cases. All state lives in the two LiveData
 * lists and the disposables below.
 */
@HiltViewModel
class SearchResultViewModel
@Inject
constructor(
    private val _getSearchHistory: GetSearchHistory,
    private val _searchStops: SearchStops,
    private val _saveSearchHistory: SaveSearchHistory,
    private val _removeSearchHistory: RemoveSearchHistory,
    private val _registerMyStop: RegisterMyStop,
    private val _getBusStopPoles: GetBusStopPoles,
    private val _getLineDirection: GetLineDirection,
    private val _searchRouteStops: SearchRouteStops,
    private val _eventTracker: EventTracker,
    private val _segmentManager: PopinfoSegmentManager
) : ViewModel(),
    SearchResultPresenter {

    // Written only from onSuccess callbacks that run on the ui scheduler. It always holds a
    // HISTORY_HEADER item together with either history rows or a NO_ITEM_HISTORY placeholder.
    private val _mutableHistoryItem: MutableLiveData<List<SearchResultItem>> = MutableLiveData()
    // Read-only view of the history list for observers.
    override val historyItem: LiveData<List<SearchResultItem>> = _mutableHistoryItem

    // Holds search results from generateSearchResult, the NO_ITEM_STOP fallback on search failure,
    // and the refreshed history rows written by onClickClose.
    private val _mutableSearchResultItem: MutableLiveData<List<SearchResultItem>> = MutableLiveData()
    override val searchResultItem: LiveData<List<SearchResultItem>> = _mutableSearchResultItem

    // Owns every subscription made here, including fire-and-forget segment updates. onCleared
    // clears it, which disposes them all.
    private val _compositeDisposable = CompositeDisposable()

    // Only search reads and writes this, to find the previous search subscription in the
    // composite.
    private var _searchDisposable: Disposable? = null

    // A null or empty query shows history and anything else searches. This lets the fragment open
    // straight into results when it is given an initial query.
    override fun onShownFragment(query: String?, destination: Destination) {
        if (query.isNullOrEmpty()) {
            getSearchHistory(destination)
        } else {
            search(query, destination)
        }
    }

    // Earlier searches are disposed when a new query comes in, so only the latest query sets
    // searchResultItem.
    override fun inputSearchText(query: String, destination: Destination) {
        // Clearing the text field returns the screen to the history list instead of leaving stale
        // results.
        if (query.isEmpty()) {
            getSearchHistory(destination)
        } else {
            search(query, destination)
        }
    }

    private fun getSearchHistory(destination: Destination) {
        // The same Destination-to-HistoryType mapping appears in onClickCandidate and
        // onClickClose. If one changes without the others, entries would be saved under one type
        // and read or removed under another.
        val type: HistoryType = when (destination) {
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_BUS ->
                HistoryType.MY_STATION
            Destination.MY_ROUTE_FROM_HOME,
            Destination.MY_ROUTE_FROM_APP_SETTING ->
                HistoryType.MY_ROUTE
            else ->
                HistoryType.TRAIN
        }
        // For example, three stored entries produce four items: the three mapped history rows plus
        // the HISTORY_HEADER added by plusHead. A null or empty result produces just the header
        // and NO_ITEM_HISTORY.
        _getSearchHistory.execute(type)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    if (it.isNullOrEmpty()) {
                        _mutableHistoryItem.value = listOf(
                            SearchResultItem(SearchResultViewType.HISTORY_HEADER),
                            SearchResultItem(SearchResultViewType.NO_ITEM_HISTORY))
                    } else {
                        // Each stored entry is converted with toHistoryItem, so these rows differ
                        // from the search-result rows built by toSearchResultItem.
                        _mutableHistoryItem.value = it.map { it.toHistoryItem() }.plusHead(SearchResultItem(SearchResultViewType.HISTORY_HEADER))
                    }
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { getSearchHistory(destination) }
                }
            ).addTo(_compositeDisposable)
    }

    private fun search(query: String, destination: Destination) {
        _searchDisposable?.let { _compositeDisposable.remove(it) }
        // Both route destinations search with _searchRouteStops and every other destination uses
        // _searchStops. Both feed the same generateSearchResult, so the list layout does not
        // depend on which use case ran.
        when (destination) {
            Destination.MY_ROUTE_FROM_HOME,
            Destination.MY_ROUTE_FROM_APP_SETTING -> {
                // The new subscription is stored before it is added to the composite, so the next
                // call to search can find and remove it. On failure the list becomes a lone
                // NO_ITEM_STOP item with no header, unlike the headed empty result on success.
                _searchDisposable = _searchRouteStops.execute(query)
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(
                        onSuccess = { generateSearchResult(it) },
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) { search(query, destination) }
                            _mutableSearchResultItem.value = listOf(SearchResultItem(SearchResultViewType.NO_ITEM_STOP))
                        }
                    ).addTo(_compositeDisposable)
            }
            else -> {
                // Same flow as the route branch, and its error handler also shows NO_ITEM_STOP and
                // retries with the same query and destination.
                _searchDisposable = _searchStops.execute(query)
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(
                        onSuccess = { generateSearchResult(it) },
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) { search(query, destination) }
                            _mutableSearchResultItem.value = listOf(SearchResultItem(SearchResultViewType.NO_ITEM_STOP))
                        }
                    ).addTo(_compositeDisposable)
            }
        }
    }

    // Splits the results by subclass, so StopModel subtypes other than StationModel and
    // BusStopModel are dropped. For example, two stations and three bus stops give seven items: a
    // STATION_HEADER section with two rows followed by a BUS_HEADER section with three rows.
    private fun generateSearchResult(stopModelList: List<StopModel>) {
        val stationModel = stopModelList.filterIsInstance<StationModel>()
        val busStopModel = stopModelList.filterIsInstance<BusStopModel>()

        // This branch also runs when the list is non-empty but holds only other subtypes. It shows
        // SEARCH_RESULT_HEADER with NO_ITEM_STOP.
        if (stationModel.isEmpty() && busStopModel.isEmpty()) {
            _mutableSearchResultItem.value = listOf(
                SearchResultItem(SearchResultViewType.SEARCH_RESULT_HEADER),
                SearchResultItem(SearchResultViewType.NO_ITEM_STOP)
            )
        } else if (busStopModel.isEmpty()) {
            // With stations only, no bus header is emitted.
            _mutableSearchResultItem.value =
                stationModel.map { it.toSearchResultItem() }.plusHead(SearchResultItem(SearchResultViewType.STATION_HEADER))
        } else if (stationModel.isEmpty()) {
            // With bus stops only, no station header is emitted.
            _mutableSearchResultItem.value =
                busStopModel.map { it.toSearchResultItem() }.plusHead(SearchResultItem(SearchResultViewType.BUS_HEADER))
        } else {
            // A mutable copy is needed so the bus section can be appended. Stations always come
            // before bus stops.
            val resultItem = stationModel.map { it.toSearchResultItem() }.plusHead(SearchResultItem(SearchResultViewType.STATION_HEADER)).toMutableList()
            resultItem += busStopModel.map { it.toSearchResultItem() }.plusHead(SearchResultItem(SearchResultViewType.BUS_HEADER))
            _mutableSearchResultItem.value = resultItem
        }
    }

    // Records the tapped candidate in history under the destination's type. Success does nothing,
    // so neither list is refreshed here.
    override fun onClickCandidate(value: StopModel, destination: Destination) {
        val type: HistoryType = when (destination) {
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_BUS ->
                HistoryType.MY_STATION
            Destination.MY_ROUTE_FROM_APP_SETTING,
            Destination.MY_ROUTE_FROM_HOME ->
                HistoryType.MY_ROUTE
            else ->
                HistoryType.TRAIN
        }
        // A failure retries the whole onClickCandidate with the same value and destination.
        _saveSearchHistory.execute(SaveSearchHistory.SaveSearchHistoryRequest(value, type))
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {},
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { onClickCandidate(value, destination) }
                }
            ).addTo(_compositeDisposable)
    }

    // Deletes one history entry and then reloads that type's history. The reload goes into
    // searchResultItem, not historyItem, and an empty reload shows NO_ITEM_STOP rather than
    // NO_ITEM_HISTORY.
    override fun onClickClose(value: StopModel, destination: Destination) {
        val type: HistoryType = when (destination) {
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_BUS ->
                HistoryType.MY_STATION
            Destination.MY_ROUTE_FROM_APP_SETTING,
            Destination.MY_ROUTE_FROM_HOME ->
                HistoryType.MY_ROUTE
            else ->
                HistoryType.TRAIN
        }
        // flatMap runs the reload only after the removal succeeds. A failure in either step
        // retries both through onClickClose.
        _removeSearchHistory.execute(RemoveSearchHistory.RemoveSearchHistoryRequest(value, type))
            .flatMap { _getSearchHistory.execute(type) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    if (it.isNullOrEmpty()) {
                        _mutableSearchResultItem.value = listOf(
                            SearchResultItem(SearchResultViewType.HISTORY_HEADER),
                            SearchResultItem(SearchResultViewType.NO_ITEM_STOP))
                    } else {
                        // The rows are built the same way as in getSearchHistory: toHistoryItem
                        // for each entry, plus HISTORY_HEADER via plusHead.
                        _mutableSearchResultItem.value = it.map { it.toHistoryItem() }.plusHead(SearchResultItem(SearchResultViewType.HISTORY_HEADER))
                    }
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { onClickClose(value, destination) }
                }
            ).addTo(_compositeDisposable)
    }

    // Loads the bus stop's poles and passes them to next on the ui thread. If the load fails, next
    // is not called and the error handler retries the whole method.
    override fun onSelectBusStop(busStop: BusStopModel, destination: Destination, next: (List<PoleModel>) -> Unit) {
        _getBusStopPoles.execute(busStop)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    when (destination) {
                        // Only these destinations track PUSH_ADD_MY_STATION, with transportation
                        // "bus". Tracking happens before next is invoked.
                        Destination.MY_STOP_FROM_INIT_VIEW,
                        Destination.MY_STOP_FROM_HOME,
                        Destination.MY_STOP_FROM_HOME_NO_ITEM,
                        Destination.MY_STOP_FROM_APP_SETTING,
                        Destination.MY_STATION_ADD_FROM_HOME_STATION,
                        Destination.MY_STATION_ADD_FROM_HOME_BUS,
                        Destination.MY_BUS_ADD_FROM_HOME_STATION,
                        Destination.MY_BUS_ADD_FROM_HOME_BUS ->
                            _eventTracker.track(EventTracker.MenuEvent.PUSH_ADD_MY_STATION,
                                EventTracker.MenuValue.STOPS to busStop.name,
                                EventTracker.MenuValue.TRANSPORTATION to "bus")
                        else -> Unit
                    }
                    next(it)
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { onSelectBusStop(busStop, destination, next) }
                }
            ).addTo(_compositeDisposable)
    }

    // For my-stop destinations the chosen pole is attached to the bus stop and registered before
    // next runs. TRAIN only tracks a ride search, and any other destination just calls next.
    override fun onSelectPole(busStop: BusStopModel, pole: PoleModel, destination: Destination, next: () -> Unit) {
        when (destination) {
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                // next runs only after registration succeeds. On failure the error handler repeats
                // onSelectPole, so next is not reached until a retry succeeds.
                _registerMyStop.execute(busStop.addPole(pole))
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(
                        onSuccess = {
                            _eventTracker.track(EventTracker.MenuEvent.PUSH_ADD_POLE,
                                    EventTracker.MenuValue.BUSSTOP to busStop.name,
                                    EventTracker.MenuValue.POLE to pole.name)
                            Completable.fromAction { _segmentManager.appendMyStopSegment() }
                                .subscribeOn(ScheduleProvider.io())
                                .subscribe().addTo(_compositeDisposable)
                            next()
                        },
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) { onSelectPole(busStop, pole, destination, next) }
                        }
                    ).addTo(_compositeDisposable)
            }
            // No use case runs here, so next is called synchronously right after tracking.
            Destination.TRAIN -> {
                _eventTracker.track(EventTracker.RideEvent.SEARCH,
                    EventTracker.RideValue.STAANDB to busStop.name,
                    EventTracker.RideValue.TRANSPORTATION to "bus")
                // Calls next synchronously, unlike the my-stop branch, which calls it only after
                // registration succeeds.
                next()
            }
            else -> next()
        }
    }

    // Tracks a train ride search synchronously and then calls next. Nothing is loaded or
    // registered.
    override fun onSelectStationInfo(station: StationModel, next: () -> Unit) {
        _eventTracker.track(EventTracker.RideEvent.SEARCH,
                EventTracker.RideValue.STAANDB to station.name,
                EventTracker.RideValue.TRANSPORTATION to "train")
        next()
    }

    // Passes the station id and the line id of its current lineDirection, which is null when the
    // station has none. Tracking and the call to next mirror onSelectBusStop, but with
    // transportation "train".
    override fun onSelectStation(station: StationModel, destination: Destination, next: (List<LineDirectionModel>) -> Unit) {
        _getLineDirection.execute(GetLineDirection.GetLineDirectionInput(station.id, station.lineDirection?.lineId))
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    when (destination) {
                        // This is the same destination set that onSelectBusStop and
                        // onSelectLineDirection use to decide whether this is a my-stop flow.
                        Destination.MY_STOP_FROM_INIT_VIEW,
                        Destination.MY_STOP_FROM_HOME,
                        Destination.MY_STOP_FROM_HOME_NO_ITEM,
                        Destination.MY_STOP_FROM_APP_SETTING,
                        Destination.MY_STATION_ADD_FROM_HOME_STATION,
                        Destination.MY_STATION_ADD_FROM_HOME_BUS,
                        Destination.MY_BUS_ADD_FROM_HOME_STATION,
                        Destination.MY_BUS_ADD_FROM_HOME_BUS ->
                            _eventTracker.track(EventTracker.MenuEvent.PUSH_ADD_MY_STATION,
                                    EventTracker.MenuValue.STOPS to station.name,
                                    EventTracker.MenuValue.TRANSPORTATION to "train")
                        else -> Unit
                    }
                    next(it)
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { onSelectStation(station, destination, next) }
                }
            ).addTo(_compositeDisposable)
    }

    // Counterpart of onSelectPole for trains. In my-stop flows the station is registered with the
    // chosen line direction before next runs, and every other destination calls next straight
    // away.
    override fun onSelectLineDirection(station: StationModel, lineDirection: LineDirectionModel, destination: Destination, next: () -> Unit) {
        when (destination) {
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                // On success it tracks PUSH_ADD_DIRECTION, starts the station segment update on io
                // without waiting for it, and then calls next. On failure it retries the whole
                // method.
                _registerMyStop.execute(station.addLineDirection(lineDirection))
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(
                        onSuccess = {
                            _eventTracker.track(EventTracker.MenuEvent.PUSH_ADD_DIRECTION,
                                    EventTracker.MenuValue.DIRECTION to lineDirection.directionName)
                            Completable.fromAction { _segmentManager.appendMyStationSegment(station) }
                                    .subscribeOn(ScheduleProvider.io())
                                    .subscribe().addTo(_compositeDisposable)
                            next()
                        },
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) { onSelectLineDirection(station, lineDirection, destination, next) }
                        }
                    ).addTo(_compositeDisposable)
            }
            else -> next()
        }
    }

    // clear disposes every pending subscription, including any running search and segment updates,
    // so no callback touches LiveData or next after the ViewModel is cleared.
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
