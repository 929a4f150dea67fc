/*
 * Loads the genre and line lists for the going-out top screen, adds two extra genres to them, and
 * remembers which line was picked in each genre so that analytics events can report it. onCreate
 * runs on ON_CREATE when this object observes a lifecycle, and onRefresh also calls onSetUp; both
 * publish through spotKinds on the UI scheduler. Failures go to AppErrorManager with a lambda that
 * repeats the same call. The selection state in _selectedCategoryName and _selectedLineNameMap
 * means onClickKinds sets the category key that onClickLine later writes under. Every Rx
 * subscription joins one CompositeDisposable, which is cleared in onCleared.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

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
import jp.co.peltara.domain.model.SpotGenreModel
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.model.SpotLineModel
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetSpotKind
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.EventTracker.GoOutEvent
import jp.co.peltara.tokkapp.ext.EventTracker.GoOutValue
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import javax.inject.Inject

@HiltViewModel
class GoOutTopViewModel @Inject constructor(
    private val getSpotKind: GetSpotKind,
    private val eventTracker: EventTracker,
    private val _updateFavorite: UpdateFavoriteSpot
) : ViewModel(), GoOutTopPresenter {

    private val _mutableSpotKind = MutableLiveData<List<SpotKindModel>>()
    /**
     * Receives a value only when onSetUp succeeds, so an error leaves the previous list in place.
     */
    override val spotKinds: LiveData<List<SpotKindModel>> get() = _mutableSpotKind

    private val _mutableRefresh = MutableLiveData<Unit>()
    /**
     * A Unit pulse that onRefresh sends before the reload starts, so observers see it even if the
     * reload then fails.
     */
    override val refresh: LiveData<Unit> get() = _mutableRefresh

    private val _mutableUpdateFavoriteSpot = MutableLiveData<Unit>()
    /**
     * A Unit pulse sent from onShownFragment; observers react to the event itself, not to the
     * value.
     */
    override val updateFavoriteSpot: LiveData<Unit> get() = _mutableUpdateFavoriteSpot

    /**
     * Starts at ALL_LINE_NAME, the name onSetUp gives its first extra genre, so tracking works
     * before any genre is tapped.
     */
    private var _selectedCategoryName: String = ALL_LINE_NAME
    /**
     * Maps a genre name to the line name picked in it; keys are names, so two genres with the same
     * name share one selection.
     */
    private var _selectedLineNameMap: MutableMap<String, String> = mutableMapOf(ALL_LINE_NAME to ALL_LINE_NAME)

    private val disposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        onSetUp()
    }

    /**
     * Sets favorite to false for the spot's id on the io scheduler; next runs on the UI scheduler
     * and only on success. Each retry from AppErrorManager starts a new subscription with the same
     * arguments.
     */
    override fun onRemoveFavorite(spotModel: SpotModel, next: () -> Unit) {
        _updateFavorite.execute(
            UpdateFavoriteSpot.UpdateFavoriteSpotRequest(favorite = false, id = spotModel.id)
        )
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { onRemoveFavorite(spotModel, next) }
                },
                onSuccess = { next.invoke() }
            )
            .addTo(disposable)
    }

    /**
     * The extra genres borrow the lines of the first fetched kind, or none if the fetch returned
     * an empty list. The map then gives every kind an ALL_LINE_NAME line, the extra genres
     * included. For example, fetching [A with lines L1, L2] yields three kinds, and each has the
     * lines all, L1 and L2.
     */
    fun onSetUp() {
        getSpotKind.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { onSetUp() }
                },
                onSuccess = {
                    _mutableSpotKind.value = it
                        .plusHead(
                            SpotKindModel(
                                SpotGenreModel("お気に入り", listOf()),
                                if (it.isEmpty()) listOf() else it.first().lines
                            )
                        )
                        .plusHead(
                            SpotKindModel(
                                SpotGenreModel(ALL_LINE_NAME, listOf()),
                                if (it.isEmpty()) listOf() else it.first().lines
                            )
                        )
                        .map {
                            // Rebuilds each kind instead of changing it, so the fetched models are
                            // left as they were.
                            SpotKindModel(
                                it.genre,
                                it.lines.plusHead(SpotLineModel(ALL_LINE_NAME, listOf()))
                            )
                        }
                }
            )
            .addTo(disposable)
    }

    override fun onShownFragment() {
        _mutableUpdateFavoriteSpot.value = Unit
    }

    override fun onClickLine(spotLineModel: SpotLineModel) {
        // Stores the line under whichever genre is current, so a line choice is kept per genre.
        _selectedLineNameMap[_selectedCategoryName] = spotLineModel.name
        onShownEventTrack()
    }

    override fun onClickKinds(genre: SpotGenreModel) {
        _selectedCategoryName = genre.name
        // line初期化
        if (_selectedLineNameMap[genre.name] == null) {
            _selectedLineNameMap[genre.name] = ALL_LINE_NAME
        }
        onShownEventTrack()
    }

    override fun onClickFavSpot(spot: SpotModel) {
        eventTracker.track(GoOutEvent.FAVORITE_SPOT_SHOW)
    }

    override fun onClickSearchSpot() {
        eventTracker.track(GoOutEvent.SEARCH)
    }

    private fun onShownEventTrack() {
        // 「お気に入り」は路線・カテゴリなしで送信
        if (_selectedCategoryName == FAVORITE_NAME)
            // This branch is chosen by comparing the genre name, so it depends on FAVORITE_NAME
            // matching the literal used in onSetUp.
            eventTracker.track(GoOutEvent.FAVORITE_SHOW)
        else
            eventTracker.track(
                GoOutEvent.SHOW,
                GoOutValue.LINE to (_selectedLineNameMap[_selectedCategoryName] ?: ALL_LINE_NAME),
                GoOutValue.CATEGORY to _selectedCategoryName
            )
    }

    override fun onRefresh() {
        _mutableRefresh.value = Unit
        onSetUp()
    }

    override fun onCleared()
    {
        super.onCleared()
        // Clearing drops any pending request, so callbacks such as next do not run after the
        // ViewModel is gone.
        disposable.clear()
    }

}

/**
 * onSetUp builds the favourites genre from the same text, and onShownEventTrack detects it by
 * comparing against this constant.
 */
const val FAVORITE_NAME = "お気に入り"
const val ALL_LINE_NAME = "すべて"
