package jp.co.peltara.tokkapp.presentation.train

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds no state; TrainFragment registers it as a lifecycle observer.
 */
class TrainViewModel @Inject constructor(
) : ViewModel(), TrainPresenter {
}
