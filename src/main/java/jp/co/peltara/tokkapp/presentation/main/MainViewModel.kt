/*
 * Implements the main presenter by writing each incoming call into a private MutableLiveData that
 * the interface exposes read-only. A tab selection also maps the tapped item to a footer event for
 * the tracker. When an owner registers this view model as a lifecycle observer, ON_CREATE starts a
 * network state subscription, and its disposable is held until the view model is cleared.
 */
package jp.co.peltara.tokkapp.presentation.main

import dagger.hilt.android.lifecycle.HiltViewModel
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.core.NetworkState
import jp.co.peltara.core.NetworkStateManager
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class MainViewModel @Inject constructor(
        private val _eventTracker: EventTracker
) : ViewModel(), MainPresenter {

    private val _mutableBottomTab = MutableLiveData<MenuItem>()
    private val _mutableReTouchBottomTab = MutableLiveData<MenuItem>()
    private val _mutableNetworkState = MutableLiveData<NetworkState>()
    private val _mutableProgress = MutableLiveData<Boolean>()
    private val _compositeDisposable = CompositeDisposable()

    override val bottomTab: LiveData<MenuItem> = _mutableBottomTab

    override val reTouchBottomTab: LiveData<MenuItem> = _mutableReTouchBottomTab

    override val netWorkState: LiveData<NetworkState> = _mutableNetworkState

    override val showProgress: LiveData<Boolean> = _mutableProgress

    override fun onChangedBottomTab(tab: MenuItem) {
        _mutableBottomTab.value = tab

        // Only the four known navigation ids map to a footer event. Any other id yields null, so
        // the safe call skips tracking, though the tab value has already been published.
        when (tab.itemId) {
            R.id.navigation_go_out -> {
                EventTracker.FooterEvent.GOOUT
            }
            R.id.navigation_menu -> {
                EventTracker.FooterEvent.MENU
            }
            R.id.navigation_my_page -> {
                EventTracker.FooterEvent.MYHANKYU
            }
            R.id.navigation_train -> {
                EventTracker.FooterEvent.RIDE
            }
            else -> null
        }?.apply {
            _eventTracker.track(this)
        }
    }

    override fun onReTouchBottomTab(tab: MenuItem) {
        _mutableReTouchBottomTab.value = tab
    }

    /**
     * Runs only if an owner adds this view model as a lifecycle observer. Each ON_CREATE adds
     * another subscription to the composite, and these stack until clearing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // ネットワーク状況のLiveData化
        NetworkStateManager.get()
                .subscribeOn(ScheduleProvider.io())
                .observeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onNext = {
                            _mutableNetworkState.postValue(it)
                        })
                .addTo(_compositeDisposable)
    }

    override fun onChildFragmentOnCrate() {
        // Progress stays true from a child fragment's creation until onChildFragmentViewCreated
        // sets it back to false.
        _mutableProgress.value = true
    }

    override fun onChildFragmentViewCreated() {
        _mutableProgress.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the network subscription, so it stops posting once the view model is
        // gone.
        _compositeDisposable.clear()
    }
}
