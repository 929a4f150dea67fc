package jp.co.peltara.tokkapp.presentation.goout

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds no state; GoOutFragment registers it as a lifecycle observer.
 */
@HiltViewModel
class GoOutViewModel @Inject constructor(
) : ViewModel(), LifecycleObserver {
}
