/*
 * Loads a spot's details and whether that spot is one of the user's favourites, and exposes both
 * as LiveData for the spot detail screen. Each use case runs on the io scheduler and delivers its
 * result on the ui scheduler. Every subscription goes into one CompositeDisposable, which is
 * cleared with the ViewModel. setSpotId must run before setFavorite, because toggling needs the
 * stored id and the favourite flag that setSpotId's lookup fills in. Failures go to
 * AppErrorManager with a lambda that repeats the same call.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetFavorite
import jp.co.peltara.domain.usecase.GetSpotDetail
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SpotDetailViewModel @Inject constructor(
    private val _getSpotDetail: GetSpotDetail,
    private val _getFavorite: GetFavorite,
    private val _updateFavorite: UpdateFavoriteSpot,
    private val _eventTracker: EventTracker
) : ViewModel(), SpotDetailPresenter  {

    private val _spot = MutableLiveData<SpotModel>()
    override val spot: LiveData<SpotModel>
        get() = _spot
    private val mutableIsSpotId = MutableLiveData<String>()
    override val spotId: LiveData<String>
        get() = mutableIsSpotId
    private val mutableIsFavorite = MutableLiveData<Boolean>()
    override val isFavorite: LiveData<Boolean>
        get() = mutableIsFavorite

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Does not read or set the spotId LiveData, so it can run before or after setSpotId. On
     * success it tracks SPOT_SHOW with the spot's name before publishing the spot.
     */
    override fun getSpotDetail(spotId: String) {
        _getSpotDetail.execute(spotId)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui()).subscribeBy (
                onError = {
                    Timber.d(it.localizedMessage)
                    AppErrorManager.onNext(it.toAppException().error) { getSpotDetail(spotId) }
                },
                onSuccess = {
                    _eventTracker.track(EventTracker.GoOutEvent.SPOT_SHOW, Pair(EventTracker.GoOutValue.SPOT, it.name))
                    _spot.value = it
                }
            ).addTo(_compositeDisposable)
    }

    override fun setSpotId(id: String) {
        mutableIsSpotId.value = id
        // The flag comes from membership in the full favourite list. For example, favourite ids
        // [a, b] with id b give true, and an empty list gives false.
        _getFavorite.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui()).subscribeBy (
                onError = { AppErrorManager.onNext(it.toAppException().error) { setSpotId(id) }},
                onSuccess = { list ->
                    mutableIsFavorite.value = list.map { it.id }.contains(id)
                }
            ).addTo(_compositeDisposable)
    }

    override fun setFavorite() {
        val id = spotId.value ?: return
        // Does nothing until the favourite lookup from setSpotId has finished, because the
        // current state is unknown before then.
        val isFavorite = !(mutableIsFavorite.value ?: return)

        // Writes the flipped state, then reads the favourite list again instead of using the
        // request value, so the flag and the tracked event follow what the store now reports. If
        // the id is present afterwards, the event is FAVORITE_PUSH; otherwise it is
        // UN_FAVORITE_PUSH. If the spot details have not loaded yet, the spot name is sent as an
        // empty string.
        _updateFavorite.execute(UpdateFavoriteSpot.UpdateFavoriteSpotRequest(isFavorite, id))
            .flatMap { _getFavorite.execute(Unit) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy (
                onError = { AppErrorManager.onNext(it.toAppException().error) { setFavorite() }},
                onSuccess = { list ->
                    _eventTracker.track((if (list.firstOrNull { it.id == id } != null) EventTracker.GoOutEvent.FAVORITE_PUSH else  EventTracker.GoOutEvent.UN_FAVORITE_PUSH),
                        Pair(EventTracker.GoOutValue.SPOT, _spot.value?.name ?: ""))
                    mutableIsFavorite.value = list.firstOrNull { it.id == id } != null
                }
            ).addTo(_compositeDisposable)
    }

    override fun onClickRoute() {
        // Also sends an empty spot name when the details have not loaded yet.
        _eventTracker.track(EventTracker.GoOutEvent.PUSH_ROUTE, Pair(EventTracker.GoOutValue.SPOT, _spot.value?.name ?: ""))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending subscriptions so their callbacks no longer write to LiveData after the
        // ViewModel is cleared.
        _compositeDisposable.clear()
    }
}
