/*
 * Backs the menu top screen. On ON_CREATE it logs a menu-shown event and loads fun content,
 * subscribing on ScheduleProvider.io() and observing on ScheduleProvider.ui(), then publishes the
 * list through funContentItem. Each click handler records its tracking event, where one exists,
 * before running the caller's next callback. All subscriptions go into one CompositeDisposable,
 * which is cleared when the ViewModel is cleared.
 */
package jp.co.peltara.tokkapp.presentation.menu.top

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

import jp.co.peltara.domain.model.FunContentModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetFunContent
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.presentation.menu.SelectTraffic

@HiltViewModel
class MenuTopViewModel @Inject constructor(
    private val _getFunContent: GetFunContent,
    private val eventTracker: EventTracker
) : ViewModel(), MenuTopPresenter {

    /**
     * Only this class writes the list; observers see it through the read-only funContentItem.
     */
    private val _mutableFunContentItem = MutableLiveData<List<FunContentModel>>()
    override val funContentItem: LiveData<List<FunContentModel>> = _mutableFunContentItem

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Runs only after this object is added as an observer to a lifecycle. Each ON_CREATE, and each
     * retry from the error handler, tracks SHOW again and starts a fresh load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        eventTracker.track(EventTracker.MenuEvent.SHOW)
        _getFunContent.execute(Unit)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = { _mutableFunContentItem.value = it },
                onError = {
                    // Report the error and offer a retry that reloads the content
                    AppErrorManager.onNext(it.toAppException().error) { onCreate() }
                }
            ).addTo(_compositeDisposable)
    }

    /**
     * Clearing disposes any load still running, so a late result does not reach the LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    override fun onClickSokoichi(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_TRAVELING_POS)
        next()
    }

    override fun onClickDelayCertificate(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.SHOW_DELAY_CERT)
        next()
    }

    override fun onClickChat(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_LOST)
        next()
    }

    override fun onClickTeiki(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_E_PASS)
        next()
    }

    override fun onClickPrivace(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_PRIVACE)
        next()
    }

    override fun onClickPitapa(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_PITAPA)
        next()
    }

    override fun onClickFaq(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_F_A_Q)
        next()
    }

    /**
     * Settings has no tracking event and only runs next.
     */
    override fun onClickAppSettings(next: () -> Unit) = next()

    override fun onClickHowToApp(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_TERM)
        next()
    }

    override fun onClickAppInfo(next: () -> Unit) {
        eventTracker.track(EventTracker.MenuEvent.PUSH_APP_INFO)
        next()
    }

    /**
     * Like settings, the bus entry runs next without tracking.
     */
    override fun onClickLetsGetOnBus(next: () -> Unit) = next()

    /**
     * Only TRAIN and BUS produce tracking events; any other SelectTraffic value is passed on
     * untracked. next always receives the same value.
     */
    override fun onSelectClickDelayCertificate(it: SelectTraffic, next: (SelectTraffic) -> Unit) {
        when (it) {
            SelectTraffic.TRAIN -> eventTracker.track(EventTracker.MenuEvent.PUSH_DELAY_CERT_TRAIN)
            SelectTraffic.BUS -> eventTracker.track(EventTracker.MenuEvent.PUSH_DELAY_CERT_BUS)
            else -> Unit
        }
        next(it)
    }

    override fun onClickYoutube(next: () -> Unit) = next()

    /**
     * Tracks the tap with the item's title as the CONTENTS value, then passes the same item to
     * next.
     */
    override fun onFunContent(content: FunContentModel, next: (FunContentModel) -> Unit) {
        eventTracker.track(
            EventTracker.MenuEvent.PUSH_CONTENTS,
            EventTracker.MenuValue.CONTENTS to content.title
        )
        next(content)
    }
}
