/*
 * Declares the splash screen's presenter: a lifecycle observer that exposes network state and
 * drives start-up through callbacks the screen supplies.
 */
package jp.co.peltara.tokkapp.presentation.splash

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.core.NetworkState
import jp.co.peltara.domain.model.UpdateModel

interface SplashPresenter : LifecycleObserver {
    fun getNetWorkState(): LiveData<NetworkState>

    /**
     * Takes one callback for each screen or action start-up can lead to, plus showUpdate with the
     * update data and hideProgress.
     */
    fun proceed(
        firstSplash: () -> Unit,
        startTermOfService: (String, Float) -> Unit,
        startTutorial: () -> Unit,
        requiresPermission: () -> Unit,
        startUserSegment: () -> Unit,
        registerMyStation: () -> Unit,
        startMain: () -> Unit,
        showUpdate: (UpdateModel) -> Unit,
        hideProgress: () -> Unit,
    )

    fun onClickReccomendUpdateOK()

    fun onClickReccomendUpdateCancel()

    /**
     * Each completion method receives the step to run next as a callback.
     */
    fun onCompleteFirstSplash(next: () -> Unit)

    fun onCompleteFanshipSegment(next: () -> Unit)

    fun onCompleteFashipAgreement(next: () -> Unit)
}
