/*
 * Loads the user's saved stations and bus stops, turns them into one flat list of header, stop and
 * footer rows, and publishes it through myStopItems for the screen. Loading happens in onCreate,
 * which onShownFragment runs again each time the fragment is shown. Removing a stop chains the
 * removal and a reload in one stream, then rewrites the PopinfoUtils segments from the reloaded
 * lists. Every subscription goes into _compositeDisposable, which onCleared clears. The other
 * presenter methods only send screen events to EventTracker, choosing the event by whether
 * onboarding is in progress.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import jp.co.peltara.core.extension.plusHead
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetMyStops
import jp.co.peltara.domain.usecase.RemoveMyStop
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.MyStopItem
import jp.co.peltara.tokkapp.item.MyStopItem.FooterItem
import jp.co.peltara.tokkapp.item.MyStopItem.HeaderItem
import jp.co.peltara.tokkapp.mapper.toMyStopItem
import jp.iridge.popinfo.sdk.PopinfoUtils

@HiltViewModel
class MyStationMyBusStopListViewModel @Inject constructor(
    private val _getMyStops: GetMyStops,
    private val _removeMyStop: RemoveMyStop,
    private val _eventTracker: EventTracker
) : ViewModel(), MyStationMyBusStopListPresenter {

    /**
     * Holds the rows shown on screen. An empty list means nothing is saved, so no header or footer
     * is shown either.
     */
    private val _mutableMyStopItems: MutableLiveData<List<MyStopItem>> =
        MutableLiveData()
    /**
     * Read-only view of the rows, so only this ViewModel can change them.
     */
    override val myStopItems: LiveData<List<MyStopItem>> = _mutableMyStopItems
    /**
     * Collects the load, removal and segment subscriptions so onCleared can dispose all of them
     * together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Runs when a lifecycle that observes this object reaches ON_CREATE, and again through
     * onShownFragment. Each call starts a new load subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The fetch runs on the io scheduler. The result is handed to ScheduleProvider.ui() before
        // .value is assigned, because LiveData's setValue must run on the main thread.
        _getMyStops.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    val stationList = it.filterIsInstance<StationModel>()
                    val busStopList = it.filterIsInstance<BusStopModel>()
                    when {
                        // マイステ、マイバス停どちらも0件
                        stationList.isEmpty() && busStopList.isEmpty() -> {
                            _mutableMyStopItems.value = emptyList()
                        }
                        // マイバス停0件
                        busStopList.isEmpty() -> {
                            // Only stations are saved. Two stations give the two mapped items, the
                            // "マイ駅" header added by plusHead, and one FooterItem appended last.
                            _mutableMyStopItems.value = stationList.map { it.toMyStopItem() }
                                .plusHead(HeaderItem("マイ駅"))
                                .toMutableList()
                                .apply { add(FooterItem) }
                        }
                        // マイ駅0件
                        stationList.isEmpty() -> {
                            _mutableMyStopItems.value = busStopList.map { it.toMyStopItem() }
                                .plusHead(HeaderItem("マイバス停"))
                                .toMutableList()
                                .apply { add(FooterItem) }
                        }
                        // マイステ、マイバス停どちらも1件以上ある場合
                        else -> {
                            // Both kinds are saved. The station group comes first, then the bus
                            // stop group with its own header is appended after it. The single
                            // FooterItem goes at the very end.
                            _mutableMyStopItems.value = stationList.map { it.toMyStopItem() }
                                .plusHead(HeaderItem("マイ駅"))
                                .toMutableList()
                                .apply { addAll(busStopList.map { it.toMyStopItem() }
                                    .plusHead(HeaderItem("マイバス停"))) }
                                .apply { add(FooterItem) }
                        }
                    }
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        // The lambda passed to AppErrorManager re-runs the whole load, so the
                        // error handler can retry it.
                        onCreate()
                    }
                }
            ).addTo(_compositeDisposable)
    }

    override fun onShownFragment() {
        onCreate()
    }

    /**
     * context may be null. In that case the list is still updated, but the segment update is
     * skipped.
     */
    override fun onClickRemoveMyStation(context: Context?, stop: StopModel) {
        _eventTracker.track(EventTracker.MenuEvent.PUSH_REMOVE_MY_STOP)

        // The reload starts only after the removal succeeds. A failure in either step goes to the
        // one onError handler.
        _removeMyStop.execute(stop)
            .flatMap { _getMyStops.execute(Unit) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    val stationList = it.filterIsInstance<StationModel>()
                    val busStopList = it.filterIsInstance<BusStopModel>()
                    when {
                        stationList.isEmpty() && busStopList.isEmpty() -> {
                            _mutableMyStopItems.value = emptyList()
                        }
                        // マイバス停0件
                        busStopList.isEmpty() -> {
                            _mutableMyStopItems.value = stationList.map { it.toMyStopItem() }
                                .plusHead(HeaderItem("マイ駅"))
                                .toMutableList()
                                .apply { add(FooterItem) }
                        }
                        // マイ駅0件
                        stationList.isEmpty() -> {
                            _mutableMyStopItems.value = busStopList.map { it.toMyStopItem() }
                                .plusHead(HeaderItem("マイバス停"))
                                .toMutableList()
                                .apply { add(FooterItem) }
                        }
                        // マイステ、マイバス停どちらも1件以上ある場合
                        else -> {
                            _mutableMyStopItems.value = stationList.map { it.toMyStopItem() }
                                .plusHead(HeaderItem("マイ駅"))
                                .toMutableList()
                                .apply { addAll(busStopList.map { it.toMyStopItem() }
                                    .plusHead(HeaderItem("マイバス停"))) }
                                .apply { add(FooterItem) }
                        }
                    }

                    if (context != null) {
                        // Runs off the ui scheduler as a fire-and-forget task. It is disposed with
                        // the other subscriptions when the ViewModel is cleared.
                        Completable.fromAction {
                            val segments = HashMap<String, Array<String>>()
                            val bus = mutableListOf<String>()
                            if (stationList.isNotEmpty()) {
                                bus.add("35068") // マイ駅
                            }
                            if (busStopList.isNotEmpty()) {
                                bus.add("35069") // マイバス停
                            }
                            // Key "1599" gets one id for each non-empty list. If both lists are
                            // empty, it is set to an empty array.
                            segments["1599"] = bus.toTypedArray()

                            // 駅名のセグメント
                            val station = arrayListOf<String>()
                            // Builds a name-to-id map from stored segments with key_id "1597" that
                            // have both value_name and value_id. If two entries share a
                            // value_name, associate keeps the last one.
                            PopinfoUtils.getSegmentsAll(context)
                                .filter { it.getOrDefault("key_id", "") == "1597" }
                                .filter { it.containsKey("value_id") }
                                .filter { it.containsKey("value_name") }
                                .associate { it["value_name"] to it["value_id"] }
                                .also { m ->
                                    stationList
                                        .map { m[it.name] }
                                        .map { if (it != null) { station.add(it) } }
                                    // Station names with no matching segment are skipped. distinct
                                    // keeps one id when two stations map to the same id. With no
                                    // stations, the array is empty.
                                    segments["1597"] = station.distinct().toTypedArray()
                                }

                            // Writes both keys built above, "1599" and "1597", in one call.
                            PopinfoUtils.setSegments(context, segments)
                        }
                            .subscribeOn(ScheduleProvider.io())
                            .subscribe()
                            .addTo(_compositeDisposable)
                    }
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        // The retry repeats both the removal and the reload, using the same
                        // context and stop.
                        onClickRemoveMyStation(context, stop)
                    }
                }
            ).addTo(_compositeDisposable)
    }

    /**
     * Onboarding sends MyStopsEvent.SHOW. The menu path sends MenuEvent.SHOW_MY_STOPS.
     */
    override fun onShowEventTrack(isOnBoarding: Boolean) {
        if (isOnBoarding) { _eventTracker.track(EventTracker.MyStopsEvent.SHOW) }
        else { _eventTracker.track(EventTracker.MenuEvent.SHOW_MY_STOPS) }
    }

    /**
     * Same split as onShowEventTrack, here for the add action.
     */
    override fun onAddMineEventTrack(isOnBoarding: Boolean) {
        if (isOnBoarding) { _eventTracker.track(EventTracker.MyStopsEvent.ADD) }
        else { _eventTracker.track(EventTracker.MenuEvent.PUSH_ADD_MY_STOPS) }
    }

    /**
     * Always tracks MyStopsEvent.NEXT, with no onboarding check.
     */
    override fun onFinishEventTrack() {
        _eventTracker.track(EventTracker.MyStopsEvent.NEXT)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending loads, removals and segment writes, so none of them touches state after
        // the ViewModel is cleared.
        _compositeDisposable.clear()
    }
}
