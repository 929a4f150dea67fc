/*
 * ViewModel for the terms-of-service screen: it logs a show event on create, saves the accepted
 * version and then marks the terms step in the init state, and decides which web view URLs the app
 * handles itself. The agree work runs on the io scheduler and reports on the ui scheduler. Its
 * subscription sits in a composite disposable that onCleared clears.
 */
package jp.co.peltara.tokkapp.presentation.term

import dagger.hilt.android.lifecycle.HiltViewModel
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.core.CustomScheme
import jp.co.peltara.core.SchemeAction
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.SaveTermOfServiceVersion
import jp.co.peltara.domain.usecase.UpdateInitState
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class TermOfServiceViewModel @Inject constructor(
    private val _updateInitState: UpdateInitState,
    private val _saveTermOfServiceVersion: SaveTermOfServiceVersion,
    private val _eventTracker: EventTracker
) : ViewModel(), TermOfServicePresenter {
    private val compositeDisposable = CompositeDisposable()

    /**
     * This runs only once the ViewModel is added as an observer to a lifecycle, whose ON_CREATE
     * event then calls it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        _eventTracker.track(EventTracker.TermOfServiceEvent.SHOW)
    }

    override fun onClickBack(next: () -> Unit) {
        next()
    }

    override fun onClickAgree(version: Float, next: () -> Unit) {
        // The init state update starts only after the save succeeds; an error in either step skips
        // next() and goes to AppErrorManager, so the screen stays open.
        _saveTermOfServiceVersion.execute(version).flatMap {
            _updateInitState.execute(InitStateModel.TERM_OF_SERVICE)
        }.subscribeOn(ScheduleProvider.io()).observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = { next() },
                onError = { AppErrorManager.onNext(it.toAppException().error) {} }
            ).addTo(compositeDisposable)
    }

    override fun shouldOverrideUrlLoading(
        uri: Uri,
        openExternalBrowser: (String, String?) -> Unit,
        closeView: () -> Unit
    ): Boolean {
        // A URL with the app's custom scheme always returns true so the web view does not load it,
        // even for an unknown host or a missing url; any other scheme returns false.
        when (CustomScheme.of(uri.scheme)) {
            CustomScheme.APP -> {
                val action = SchemeAction.of(uri.host) ?: return true
                when (action) {
                    SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                        val url = uri.getQueryParameter("url")
                        val alternative = uri.getQueryParameter("alternative")
                        // Without a url parameter nothing opens; alternative may be null.
                        url?.let { openExternalBrowser.invoke(url, alternative) }
                    }
                    SchemeAction.WEB_VIEW_CLOSE -> {
                        closeView.invoke()
                    }
                    else -> {
                    }
                }
                return true
            }
            else -> {
            }
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes a pending agree chain, so next() is not called after the ViewModel is
        // gone.
        compositeDisposable.clear()
    }
}
