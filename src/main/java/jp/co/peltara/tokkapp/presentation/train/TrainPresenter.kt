/*
 * Marker interface letting the train ViewModel observe a lifecycle.
 */
package jp.co.peltara.tokkapp.presentation.train

import androidx.lifecycle.LifecycleObserver

interface TrainPresenter: LifecycleObserver {
}
