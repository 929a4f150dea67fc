/*
 * Loads the saved nearby-station search distance when the observed lifecycle reaches ON_CREATE,
 * publishes it through LiveData, and saves new distances on request. Both paths run a use case on
 * ScheduleProvider.io(), handle the result on ScheduleProvider.ui(), and on failure pass the error
 * to AppErrorManager with a closure that repeats the same call. Every subscription is added to one
 * CompositeDisposable, which is cleared in onCleared. gpsSearchDistance has no value until a load
 * or a save succeeds.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting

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
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetDistanceSearchNearbyStationStop
import jp.co.peltara.domain.usecase.SaveDistanceSearchNearbyStationStop
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class GPSSearchSettingViewModel @Inject constructor(
    private val saveDistanceSearchNearbyStationStop: SaveDistanceSearchNearbyStationStop,
    private val getDistanceSearchNearbyStationStop: GetDistanceSearchNearbyStationStop,
    private val eventTracker: EventTracker
) : ViewModel(), GPSSearchSettingPresenter {

    /**
     * Collects the subscriptions from both onCreate and updateSetting so that onCleared can
     * dispose them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Only this class writes this value, and it does so after observeOn(ScheduleProvider.ui());
     * observers see the read-only view below.
     */
    private val _gpsSearchDistance = MutableLiveData<GPSSearchSettingPresenter.GPSSearchDistance>()
    override val gpsSearchDistance: LiveData<GPSSearchSettingPresenter.GPSSearchDistance> = _gpsSearchDistance

    /**
     * The retry closure passes onCreate itself, so a retry repeats the whole load and, on success,
     * the analytics event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The stored value is mapped through GPSSearchDistance.of, and the raw value is sent to
        // the tracker as a string.
        getDistanceSearchNearbyStationStop
            .execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { e ->
                    AppErrorManager.onNext(e.toAppException().error) { onCreate() }
                },
                onSuccess = {
                    _gpsSearchDistance.value = GPSSearchSettingPresenter.GPSSearchDistance.of(it)
                    // analytics
                    eventTracker.track(EventTracker.MenuEvent.SHOW_GPS, EventTracker.MenuValue.DISTANCE to it.toString())
                }
            ).addTo(_compositeDisposable)
    }

    /**
     * On success gpsSearchDistance is set to the saved distance.
     * The retry re-saves the same distance.
     */
    override fun updateSetting(distance: Float) {
        // onSuccess ignores the use case's result and maps the distance argument through
        // GPSSearchDistance.of.
        saveDistanceSearchNearbyStationStop
            .execute(distance)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { e ->
                    AppErrorManager.onNext(e.toAppException().error) { updateSetting(distance) }
                },
                onSuccess = {
                    _gpsSearchDistance.value = GPSSearchSettingPresenter.GPSSearchDistance.of(distance)
                }
            ).addTo(_compositeDisposable)
    }

    /**
     * clear() disposes pending subscriptions, so a late result no longer writes to
     * _gpsSearchDistance.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

}
