/*
 * Holds the spot search history for the search screen and changes it through three use cases. Each
 * action runs its stream on the io scheduler and delivers the result on the ui scheduler. Saving
 * or tapping a word stores it, and removing a word deletes it. Every such write then reloads the
 * whole list, so `histories` shows the stored state after the write. On failure, the error goes to
 * `AppErrorManager` together with a lambda that repeats the same call. All subscriptions are held
 * in one `CompositeDisposable`, which is cleared when the view model is cleared.
 */
package jp.co.peltara.tokkapp.presentation.goout.search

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
import jp.co.peltara.domain.usecase.DeleteSpotSearchHistory
import jp.co.peltara.domain.usecase.GetSpotSearchHistory
import jp.co.peltara.domain.usecase.SaveSpotSearchHistory
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class GoOutSearchViewModel @Inject constructor(
    private val _getHistory: GetSpotSearchHistory,
    private val _saveHistory: SaveSpotSearchHistory,
    private val _deleteHistory: DeleteSpotSearchHistory
) : ViewModel(), GoOutSearchPresenter {

    // コンポジットDisposable
    private val _compositeDisposable = CompositeDisposable()

    private val mutableHistories: MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    override val histories: LiveData<List<String>> = mutableHistories

    /**
     * This runs only after the view model is added as an observer of a lifecycle, which the
     * `LifecycleObserver` contract allows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        loadHistory()
    }

    override fun onShownFragment() {
        loadHistory()
    }

    override fun saveSearchWord(value: String, next: (String) -> Unit) {
        // The save is chained into a fresh read, so `next` runs only after `histories` already
        // holds the list that includes the saved word.
        _saveHistory.execute(value)
            .flatMap { _getHistory.execute(Unit) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        // Retrying calls this method again with the same arguments, which starts a
                        // new subscription. A failed retry reports its error again in the same
                        // way.
                        saveSearchWord(value, next)
                    }
                },
                onSuccess = {
                    mutableHistories.value = it
                    next(value)
                }
            )
            .addTo(_compositeDisposable)
    }

    /**
     * Same save-then-reload chain as `saveSearchWord`, so tapping an existing word stores it again
     * before `next` runs.
     */
    override fun onClickWord(value: String, next: (String) -> Unit) {
        _saveHistory.execute(value)
            .flatMap { _getHistory.execute(Unit) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) {
                        onClickWord(value, next)
                    }
                },
                onSuccess = {
                    mutableHistories.value = it
                    next(value)
                }
            )
            .addTo(_compositeDisposable)
    }

    /**
     * Deletes the word and then reloads the list. There is no continuation, so the screen reacts
     * only through `histories`.
     */
    override fun onClickRemoveWord(value: String) {
        _deleteHistory.execute(value)
            .flatMap { _getHistory.execute(Unit) }
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { throwable ->
                    AppErrorManager.onNext(throwable.toAppException().error) {
                        onClickRemoveWord(value)
                    }
                },
                onSuccess = {
                    mutableHistories.value = it
                }
            )
            .addTo(_compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending chain, so no callback touches `mutableHistories` or calls `next`
        // after clearing.
        _compositeDisposable.clear()
    }

    /**
     * 検索ワードのリストを読み込む
     */
    private fun loadHistory() {
        // Reads without writing. It is used on creation and whenever the fragment is shown again,
        // so changes made elsewhere appear in the list.
        _getHistory.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { throwable ->
                    AppErrorManager.onNext(throwable.toAppException().error) {
                        loadHistory()
                    }
                },
                onSuccess = {
                    mutableHistories.value = it

                }
            )
            .addTo(_compositeDisposable)
    }


}
