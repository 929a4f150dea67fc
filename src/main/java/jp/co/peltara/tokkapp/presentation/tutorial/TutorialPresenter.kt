/*
 * Lifecycle-observing contract for handling a press of the tutorial's skip button.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import androidx.lifecycle.LifecycleObserver

interface TutorialPresenter : LifecycleObserver {
    fun onClickSkipButton(next: () -> Unit)
}
