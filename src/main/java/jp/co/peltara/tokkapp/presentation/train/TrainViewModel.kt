/*
 * Empty Hilt ViewModel that the train fragment adds as its lifecycle observer.
 */
package jp.co.peltara.tokkapp.presentation.train

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class TrainViewModel @Inject constructor(
) : ViewModel(), TrainPresenter {
}
