/*
 * Backs the my-page top screen by starting six independent Rx loads and publishing each result
 * through its own LiveData: photos, saved stops with their information, saved routes, and general,
 * emergency and operation notices. Each load subscribes on the io scheduler and delivers on the ui
 * scheduler, which is where the LiveData values are set. Picker calls for line, direction and pole
 * fetch data the same way but return results through a lambda supplied by the caller instead of
 * LiveData. Every subscription is added to one CompositeDisposable that is cleared in onCleared.
 * Most remaining handlers only send an event through the tracker.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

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
import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.model.InfoModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetBusStopPoles
import jp.co.peltara.domain.usecase.GetEmergencyInformation
import jp.co.peltara.domain.usecase.GetInformation
import jp.co.peltara.domain.usecase.GetLineDirection
import jp.co.peltara.domain.usecase.GetMyRoute
import jp.co.peltara.domain.usecase.GetMyStops
import jp.co.peltara.domain.usecase.GetOperationInformation
import jp.co.peltara.domain.usecase.GetStopInformation
import jp.co.peltara.domain.usecase.LoadMyPhoto
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.MyRouteItem
import jp.co.peltara.tokkapp.item.MyStopInformationItem
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.mapper.toMyRouteItem
import jp.co.peltara.tokkapp.mapper.toMyStopInformationItem
import jp.co.peltara.tokkapp.mapper.toPhotoItem

/**
 * Each LiveData is a read-only view over a private MutableLiveData, so only this class writes the
 * values. On failure the picker calls pass AppErrorManager a lambda that re-invokes the same
 * method with the same arguments, which gives a retry without any extra state.
 */
@HiltViewModel
class MyPageTopViewModel @Inject constructor(
        private val _loadMyPhoto: LoadMyPhoto,
        private val _getMyStops: GetMyStops,
        private val _getStopInfo: GetStopInformation,
        private val _getLineDirection: GetLineDirection,
        private val _getBusStopPoles: GetBusStopPoles,
        private val _getMyRoute: GetMyRoute,
        private val _getInformation: GetInformation,
        private val _getEmergencyInformation: GetEmergencyInformation,
        private val _getOperationInformation: GetOperationInformation,
        private val _eventTracker: EventTracker
) : ViewModel(), MyPageTopPresenter {

    /**
     * Runs when a lifecycle owner that this object observes reaches ON_CREATE. It starts the first
     * load with isReload false, and that flag is what allows the SHOW event to be sent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        loadData()
    }

    /**
     * After a load finishes this list is never empty: a failure and an empty result both yield a
     * single AddMyRoute entry.
     */
    override val myRouteItem: LiveData<List<MyRouteItem>>
        get() = _mutableRouteItem
    private val _mutableRouteItem = MutableLiveData<List<MyRouteItem>>()

    /**
     * If loading either the stops or their information fails, the list holds only the AddItem
     * entry.
     */
    override val myStopInformationItem: LiveData<List<MyStopInformationItem>>
        get() = _mutableMyStopInformationItem
    private val _mutableMyStopInformationItem = MutableLiveData<List<MyStopInformationItem>>()

    /**
     * Refetches information for one station, sent as a one-item list, after its line direction
     * changes. The callback receives the first result cast to StationInformationModel, so the use
     * case is expected to return at least one item of that type for a station input.
     */
    override fun onChangeLineDirection(station: StationModel, next: (StationInformationModel) -> Unit) {
        _getStopInfo.execute(listOf(station)).subscribeOn(ScheduleProvider.io()).observeOn(ScheduleProvider.ui()).subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        onChangeLineDirection(station, next)
                    }
                },
                onSuccess = {
                    next(it.first() as StationInformationModel)
                })
                .addTo(_compositeDisposable)
    }

    override fun onSelectLine(station: StationModel, next: (List<LineDirectionModel>) -> Unit) {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MY_STATION_LINE)
        // A null line id requests every line of the station, so the picker can offer all of them.
        _getLineDirection.execute(GetLineDirection.GetLineDirectionInput(station.id, null))
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui()).subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                onSelectLine(station, next)
                            }
                        },
                        onSuccess = {
                            next(it)
                        })
                .addTo(_compositeDisposable)
    }

    /**
     * Requests the directions of the station's current line, then keeps only the entries with that
     * same lineId. When the station has no lineDirection, both the request and the filter use
     * null, so only entries whose lineId is null, if any, reach next.
     */
    override fun onSelectDirection(station: StationModel, next: (List<LineDirectionModel>) -> Unit) {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MY_STATION_DIRECTION)
        _getLineDirection.execute(GetLineDirection.GetLineDirectionInput(station.id, station.lineDirection?.lineId))
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui()).subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                onSelectDirection(station, next)
                            }
                        },
                        onSuccess = {
                            val list = it.filter {
                                station.lineDirection?.lineId == it.lineId
                            }
                            next(list)
                        })
                .addTo(_compositeDisposable)
    }

    /**
     * Fetches the poles of one bus stop and passes them to next without filtering.
     */
    override fun onSelectPole(busStopModel: BusStopModel, next: (List<PoleModel>) -> Unit) {
        _getBusStopPoles.execute(busStopModel)
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui()).subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                onSelectPole(busStopModel, next)
                            }
                        },
                        onSuccess = {
                            next(it)
                        })
                .addTo(_compositeDisposable)
    }

    /**
     * Bus-stop counterpart of onChangeLineDirection. It sends the same one-item request and casts
     * the first result to BusStopInformationModel, so it expects at least one item of that type.
     */
    override fun onChangePole(busStopModel: BusStopModel, next: (BusStopInformationModel) -> Unit) {
        _getStopInfo.execute(listOf(busStopModel)).subscribeOn(ScheduleProvider.io()).observeOn(ScheduleProvider.ui()).subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        onChangePole(busStopModel, next)
                    }
                },
                onSuccess = {
                    next(it.first() as BusStopInformationModel)
                })
                .addTo(_compositeDisposable)
    }

    override fun onReload() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.RELOAD)
        // A true isReload publishes the stops again without sending a second SHOW event.
        loadData(true)
    }

    override fun onClickInfo() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.INFO)
    }

    /**
     * The three notice lists are stored exactly as the use cases deliver them, with no mapping,
     * and stay unchanged when a load fails.
     */
    override val infoItem: LiveData<List<InfoModel>>
        get() = _mutableInformation
    private val _mutableInformation = MutableLiveData<List<InfoModel>>()

    override val emergencyInfoItem: LiveData<List<CmsInfoModel>>
        get() = _mutableEmergency
    private val _mutableEmergency = MutableLiveData<List<CmsInfoModel>>()

    override val operationInfoItem: LiveData<List<CmsInfoModel>>
        get() = _mutableOperation
    private val _mutableOperation = MutableLiveData<List<CmsInfoModel>>()

    /**
     * Only the STATION and BUS tabs send a SWITCH event, with the tab value "station" or "bus".
     * Any other tab does nothing.
     */
    override fun onChangeTab(selectedTab: MyPageTopFragment.MyPageTopTab) {
        when (selectedTab) {
            MyPageTopFragment.MyPageTopTab.STATION -> {
                _eventTracker.track(EventTracker.MyPeltaraEvent.SWITCH, EventTracker.MyPeltaraValue.TAB to "station")
            }
            MyPageTopFragment.MyPageTopTab.BUS -> {
                _eventTracker.track(EventTracker.MyPeltaraEvent.SWITCH, EventTracker.MyPeltaraValue.TAB to "bus")
            }
            else -> {
            }
        }
    }

    /**
     * Calls next directly, with no tracking and no data load.
     */
    override fun onClickMorePhotoPeltara(next:()->Unit){
        next()
    }

    override fun onClickTimetableWeekSelection() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYSTATION_TIMETABLE)
    }

    override fun onClickTaxi() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.TAXI)
    }

    override fun onClickTaxiInfo() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.TAXI_STOP)
    }

    override fun onClickCallTaxi() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.CALL_TAXI)
    }

    override fun onClickTaxiApp() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.OPEN_TAXI_APP)
    }

    override fun onClickBusTimeTable() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MY_BUS_STOP_TIMETABLE)
    }

    override fun onClickBusSuspensionInfo() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MY_BUS_STOP_OPERATION_INFO)
    }

    override fun onClickMyRoute() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MY_ROUTE)
    }

    override fun onClickMyRouteExchange() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYROUTE_CHANGE)
    }

    override fun onClickAddMyStand() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.ADD_MY_STAND)
    }

    override fun onClickAddMyRoute() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.ADD_MY_ROUTE)
    }

    /**
     * Holds photos mapped through toPhotoItem. A failed load leaves the previous value in place.
     */
    override val photoItem: LiveData<List<PhotoItem>>
        get() = mutablePhotoItem
    private val mutablePhotoItem = MutableLiveData<List<PhotoItem>>()

    /**
     * Owns every subscription made in this class, including the ones started by retry lambdas.
     * clear disposes them all but keeps the container usable for later additions.
     */
    private val _compositeDisposable = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    override fun onClickTrainInfo() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYSTATION_TRAINREGION)
    }

    override fun onShowTimeTableDialog() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.TIMETABLE_SCREEN)
    }

    override fun onClickWeekday() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.TIMETABLE_WEEKDAY)
    }

    override fun onClickHoliday() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.TIMETABLE_HOLIDAY)
    }

    override fun onShowArrivalTimeDialog() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.ARRIVALTIME_SCREEN)
    }

    override fun onClickMyStation_AddStation() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYSTATION_MYSTATION_ADD)
    }

    override fun onClickMyStation_AddBusStop() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYSTATION_MYBUSSTOP_ADD)
    }

    override fun onClickMyStation_Edit() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYSTATION_MYEDIT)
    }

    override fun onClickMyBusStop_AddStation() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYBUSSTOP_MYSTATION_ADD)
    }

    override fun onClickMyBusStop_AddBusStop() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYBUSSTOP_MYBUSSTOP_ADD)
    }

    override fun onClickMyBusStop_Edit() {
        _eventTracker.track(EventTracker.MyPeltaraEvent.MYBUSSTOP_MYEDIT)
    }

    /**
     * Starts all six loads at once. They do not wait on each other, and each sets its own LiveData
     * whenever it finishes. The retry lambdas for the photo, information, emergency and operation
     * loads call loadData again with the same isReload flag, so a retry restarts all six loads,
     * not only the one that failed.
     */
    fun loadData(isReload: Boolean = false) {
        _loadMyPhoto.execute(Unit).subscribeOn(ScheduleProvider.io()).observeOn(ScheduleProvider.ui()).subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        loadData(isReload)
                    }
                },
                onSuccess = { list ->
                    mutablePhotoItem.value = list.map { it.toPhotoItem() }
                }
        ).addTo(_compositeDisposable)

        // Feeds the saved stops into the stop-information request, so a failure in either step
        // reaches the single onError branch. That branch shows only the AddItem entry and does not
        // report the error.
        _getMyStops.execute(Unit)
                .flatMap {
                    _getStopInfo.execute(it)
                }
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onError = {
                            _mutableMyStopInformationItem.value = listOf(MyStopInformationItem.AddItem)
                        },
                        onSuccess = {
                            // The show event is tracked on the first load only
                            if (!isReload) {
                                // Builds a comma-separated list of name-direction pairs. For
                                // example, stations A with direction North and B with none give
                                // "A-North,B-", because a null direction becomes an empty string.
                                val stations = it
                                        .filter { item ->
                                            item.model is StationModel
                                        }.map { item ->
                                            val station = item.model as StationModel
                                            "${station.name}-${station.lineDirection?.directionName.orEmpty()}"
                                        }.joinToString(separator = ",")

                                // Uses the same format for bus stops with the pole name, so stops
                                // C with pole 1 and D with no pole give "C-1,D-".
                                val stops = it
                                        .filter { item ->
                                            item.model is BusStopModel
                                        }
                                        .map { item ->
                                            val busstop = item.model as BusStopModel
                                            "${busstop.name}-${busstop.pole?.name.orEmpty()}"
                                        }.joinToString(separator = ",")
                                // Sent only when stop information loads successfully on a first
                                // load. If the stops fail, no SHOW event is sent for that load.
                                _eventTracker.track(
                                        EventTracker.MyPeltaraEvent.SHOW,
                                        EventTracker.MyPeltaraValue.STATIONS to stations,
                                        EventTracker.MyPeltaraValue.STOPS to stops
                                )
                            }

                            _mutableMyStopInformationItem.value = it.map { item -> item.toMyStopInformationItem() }
                        })
                .addTo(_compositeDisposable)

        // Route failures are not passed to AppErrorManager. They fall back to the AddMyRoute
        // entry, just as an empty result does.
        _getMyRoute.execute(Unit)
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onError = {
                            _mutableRouteItem.value = listOf(MyRouteItem.AddMyRoute)
                        },
                        onSuccess = {
                            val list = it.map { item -> item.toMyRouteItem() }.toMutableList()
                            if (list.isEmpty()) list.add(MyRouteItem.AddMyRoute)
                            _mutableRouteItem.value = list
                        })
                .addTo(_compositeDisposable)

        // The notice loads report errors through AppErrorManager, and on failure they leave their
        // LiveData unchanged.
        _getInformation.execute(Unit)
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                loadData(isReload)
                            }
                        },
                        onSuccess = {
                            _mutableInformation.value = it
                        })
                .addTo(_compositeDisposable)

        _getEmergencyInformation.execute(Unit)
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                loadData(isReload)
                            }
                        },
                        onSuccess = {
                            _mutableEmergency.value = it
                        })
                .addTo(_compositeDisposable)

        _getOperationInformation.execute(Unit)
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                loadData(isReload)
                            }
                        },
                        onSuccess = {
                            _mutableOperation.value = it
                        })
                .addTo(_compositeDisposable)

    }
}
