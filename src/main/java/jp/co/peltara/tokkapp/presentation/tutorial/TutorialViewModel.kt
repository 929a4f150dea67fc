/*
 * Records that the tutorial has been done and reports when it is shown. As a lifecycle observer,
 * onCreate tracks the SHOW event when the observed lifecycle reaches ON_CREATE. onClickSkipButton
 * runs UpdateInitState for TUTORIAL on the io scheduler and delivers the result on the ui
 * scheduler. On success it calls next; on failure it passes the error to AppErrorManager along
 * with a callback that repeats the whole call.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.UpdateInitState
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import javax.inject.Inject

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val updateInitState: UpdateInitState,
    private val eventTracker: EventTracker
) : ViewModel(), TutorialPresenter{
    /**
     * Holds every update subscription, including those started by retries, until onCleared
     * disposes them.
     */
    private val compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        eventTracker.track(EventTracker.TutorialEvent.SHOW)
    }

    override fun onClickSkipButton(next: () -> Unit) {
        val single = updateInitState.execute(InitStateModel.TUTORIAL)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
        single.subscribeBy(
            onError = {
                // Retry the same update after the error has been handled
                AppErrorManager.onNext(it.toAppException().error) {
                    // Each retry builds a fresh Single with its own subscription, so next runs
                    // only after an attempt succeeds.
                    onClickSkipButton(next)
                }
            },
            onSuccess = {
                next()
            }
        ).addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending subscriptions stops a late result from calling next or
        // AppErrorManager after the ViewModel is gone.
        compositeDisposable.clear()
    }
}
