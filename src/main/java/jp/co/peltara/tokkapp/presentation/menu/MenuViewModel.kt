/*
 * Hilt-injected menu view model holding no state or behaviour of its own.
 */
package jp.co.peltara.tokkapp.presentation.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class MenuViewModel @Inject constructor() : ViewModel(), MenuPresenter
