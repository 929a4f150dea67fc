/*
 * Backs the app-info menu screen by logging which item was tapped, fetching the terms-of-service
 * link, and passing results back through caller-supplied callbacks. The version check runs on the
 * io scheduler and delivers on the ui scheduler. Every subscription goes into one
 * CompositeDisposable, which is cleared when the ViewModel is cleared, so no callback reaches a
 * screen that is gone.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.CheckVersion
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class AppInfoViewModel @Inject constructor(
    private val checkVersion: CheckVersion,
    private val eventTracker: EventTracker
) : ViewModel(),
    AppInfoPresenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    override fun onClickAppInfoItem(next: () -> Unit) {
        next.invoke()
    }

    override fun onClickTermOfService(next: (String) -> Unit) {
        // The callback receives the terms URL taken from the version-check result, not from local
        // state.
        checkVersion.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    next.invoke(it.termOfService.url)
                },
                onError = {
                    // Report the error and retry the same request when asked to
                    AppErrorManager.onNext(it.toAppException().error) {
                        // The retry calls this method again with the same callback, which starts a
                        // new subscription in the same disposable.
                        onClickTermOfService(next)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onClickAppInfo(it: AppInfoPresenter.AppInfoItem, next: () -> Unit) {
        // Both enum values are handled, so tracking always happens before navigation.
        when(it) {
            AppInfoPresenter.AppInfoItem.LICENSE_INFO -> eventTracker.track(EventTracker.MenuEvent.PUSH_LICENSE)
            AppInfoPresenter.AppInfoItem.TERM_OF_SERVICE -> eventTracker.track(EventTracker.MenuEvent.PUSH_TERM)
        }
        next.invoke()
    }
}
