/*
 * Drives the splash screen's startup routing. It reads the stored onboarding stage and, for the
 * terms-of-service and finished stages, also checks the app version before choosing which screen
 * callback to invoke. Network state is passed into LiveData from onCreate. The `_shownUpdate` flag
 * links the recommend-update dialog handlers to later proceed calls, so once the user has answered
 * that dialog, a RECOMMEND result no longer stops navigation. Completion handlers persist a
 * finished stage and then run the continuation they were given, and every Rx subscription goes
 * into one CompositeDisposable that is cleared in onCleared.
 */
package jp.co.peltara.tokkapp.presentation.splash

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
import jp.co.peltara.core.NetworkState
import jp.co.peltara.core.NetworkStateManager
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.model.UpdateModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.CheckVersion
import jp.co.peltara.domain.usecase.LoadInitState
import jp.co.peltara.domain.usecase.UpdateInitState
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val loadInitState: LoadInitState,
    private val checkVersion: CheckVersion,
    private val updateInitState: UpdateInitState,
    private val eventTracker: EventTracker,
) : ViewModel(), SplashPresenter {
    /**
     * Only the two recommend-update click handlers set this, and nothing resets it. Once the user
     * has answered the recommended-update dialog, later proceed calls on this ViewModel skip that
     * dialog. REQUIRE results still show it.
     */
    private var _shownUpdate = false;
    private val compositeDisposable = CompositeDisposable()
    /**
     * This is the writable backing holder; callers only get the read-only LiveData returned by
     * getNetWorkState.
     */
    private val _mutableNetworkState = MutableLiveData<NetworkState>()
    override fun getNetWorkState(): LiveData<NetworkState> {
        return _mutableNetworkState
    }
    /**
     * This runs only when the ViewModel is registered as an observer of a lifecycle and that
     * lifecycle reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Each emitted state is pushed into the LiveData, and the subscription lasts until
        // onCleared clears the disposable container.
        NetworkStateManager.get().subscribeOn(ScheduleProvider.io()).observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onNext = {
                    _mutableNetworkState.postValue(it)
                },
            ).addTo(compositeDisposable)
    }
    /**
     * Every parameter is a navigation callback. Each call picks at most one of them, based on the
     * stored stage and, for two stages, on the version check. hideProgress is only called on
     * failure, and each failure is also forwarded to AppErrorManager.
     */
    override fun proceed(
        firstSplash: () -> Unit,
        startTermOfService: (String, Float) -> Unit,
        startTutorial: () -> Unit,
        requiresPermission: () -> Unit,
        startUserSegment: () -> Unit,
        registerMyStation: () -> Unit,
        startMain: () -> Unit,
        showUpdate: (UpdateModel) -> Unit,
        hideProgress: () -> Unit,
    ) {
        loadInitState.execute(Unit).subscribeOn(ScheduleProvider.io()).observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = { status ->
                    when (status) {
                        // The tracking event is sent only for this stage. The stage itself is
                        // recorded later by onCompleteFirstSplash, and return@subscribeBy just
                        // leaves the lambda early.
                        InitStateModel.FIRST_SPLASH -> {
                            eventTracker.track(EventTracker.SplashEvent.ONLY_FIRST_SHOW)
                            firstSplash()
                            return@subscribeBy
                        }

                        // The version check runs before the terms screen, so a required update
                        // takes priority. For example, RECOMMEND with _shownUpdate false shows the
                        // update. After OK or Cancel sets the flag, the next proceed call opens
                        // the terms screen with its url and version.
                        InitStateModel.TERM_OF_SERVICE -> {
                            checkVersion.execute(Unit)
                                .subscribeOn(ScheduleProvider.io())
                                .observeOn(ScheduleProvider.ui())
                                .subscribeBy(
                                    onSuccess = { versionModel ->
                                        when (versionModel.requireUpdate) {
                                            // This branch opens the terms screen without checking
                                            // termOfService.require, unlike the DONE branch,
                                            // because this stage already means terms are pending.
                                            UpdateModel.NOT_NECESSARY -> {
                                                startTermOfService(
                                                    versionModel.termOfService.url,
                                                    versionModel.termOfService.version,
                                                )
                                            }

                                            UpdateModel.RECOMMEND -> {
                                                if (_shownUpdate) {
                                                    startTermOfService(
                                                        versionModel.termOfService.url,
                                                        versionModel.termOfService.version,
                                                    )
                                                } else {
                                                    showUpdate(versionModel.requireUpdate)
                                                }
                                            }

                                            UpdateModel.REQUIRE -> {
                                                showUpdate(versionModel.requireUpdate)
                                            }

                                            else -> {}
                                        }
                                    },
                                    onError = {
                                        hideProgress()
                                        AppErrorManager.onNext(it.toAppException().error) {}
                                    },
                                ).addTo(compositeDisposable)
                            return@subscribeBy
                        }

                        // The next four stages map directly onto one callback each, with no
                        // version check and no tracking.
                        InitStateModel.TUTORIAL -> {
                            startTutorial()
                        }

                        InitStateModel.FANSHIP_AGREEMENT -> {
                            requiresPermission()
                        }

                        InitStateModel.INPUT_USER_SEGMENT -> {
                            startUserSegment()
                        }

                        InitStateModel.REGISTER_MY_STATION -> {
                            registerMyStation()
                        }

                        // Onboarding is finished, so the version check decides between the update
                        // dialog, the terms screen and the main screen. For example, NOT_NECESSARY
                        // with termOfService.require true calls startTermOfService, and with
                        // require false calls startMain.
                        InitStateModel.DONE -> {
                            checkVersion.execute(Unit).subscribeOn(ScheduleProvider.io())
                                .observeOn(ScheduleProvider.ui())
                                .subscribeBy(
                                    onSuccess = { updateModel ->
                                        when (updateModel.requireUpdate) {
                                            UpdateModel.NOT_NECESSARY -> {
                                                if (updateModel.termOfService.require) {
                                                    startTermOfService(
                                                        updateModel.termOfService.url,
                                                        updateModel.termOfService.version,
                                                    )
                                                } else {
                                                    startMain()
                                                }
                                            }

                                            // After the user has answered the recommend dialog,
                                            // this case falls through to the same terms-or-main
                                            // choice as NOT_NECESSARY.
                                            UpdateModel.RECOMMEND -> {
                                                if (_shownUpdate) {
                                                    if (updateModel.termOfService.require) {
                                                        startTermOfService(
                                                            updateModel.termOfService.url,
                                                            updateModel.termOfService.version,
                                                        )
                                                    } else {
                                                        startMain()
                                                    }
                                                } else {
                                                    showUpdate(updateModel.requireUpdate)
                                                }
                                            }

                                            // REQUIRE ignores _shownUpdate, so a mandatory update
                                            // is shown again on every proceed call.
                                            UpdateModel.REQUIRE -> {
                                                showUpdate(updateModel.requireUpdate)
                                            }

                                            else -> {}
                                        }
                                    },
                                    onError = {
                                        hideProgress()
                                        AppErrorManager.onNext(it.toAppException().error) {}

                                    },
                                ).addTo(compositeDisposable)
                        }
                    }
                },
                onError = {
                    hideProgress()
                    AppErrorManager.onNext(it.toAppException().error) {}
                },
            ).addTo(compositeDisposable)
    }

    /**
     * Both dialog handlers only set the flag and do not rerun proceed; the effect is seen on the
     * next proceed call.
     */
    override fun onClickReccomendUpdateOK() {
        _shownUpdate = true
    }

    override fun onClickReccomendUpdateCancel() {
        _shownUpdate = true
    }

    /**
     * This records FIRST_SPLASH through updateInitState. next runs only on success, and the empty
     * onError swallows failures, so on an error nothing continues and nothing is reported.
     */
    override fun onCompleteFirstSplash(next: () -> Unit) {
        updateInitState.execute(InitStateModel.FIRST_SPLASH)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    next()
                },
                onError = { },
            )
            .addTo(compositeDisposable)
    }
    /**
     * This records INPUT_USER_SEGMENT as the stage to persist, with the same success-only
     * continuation and silent failure.
     */
    override fun onCompleteFanshipSegment(next: () -> Unit) {
        updateInitState.execute(InitStateModel.INPUT_USER_SEGMENT)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    next()
                },
                onError = { },
            )
            .addTo(compositeDisposable)
    }
    /**
     * This records FANSHIP_AGREEMENT, again calling next only after the update succeeds.
     */
    override fun onCompleteFashipAgreement(next: () -> Unit) {
        updateInitState.execute(InitStateModel.FANSHIP_AGREEMENT)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = {
                    next()
                },
                onError = { },
            )
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending load, version check and state update, so none of them call
        // back into a screen that is gone. Unlike dispose, clear leaves the container usable.
        compositeDisposable.clear()
    }
}
