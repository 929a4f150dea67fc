/*
 * Injected view model with no state of its own, supplying the my-page presenter.
 */
package jp.co.peltara.tokkapp.presentation.mypage

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class MyPageViewModel @Inject constructor() : ViewModel(), MyPagePresenter
