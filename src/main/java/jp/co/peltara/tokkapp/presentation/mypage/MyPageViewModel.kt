package jp.co.peltara.tokkapp.presentation.mypage

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The no-argument injected constructor lets Hilt supply it to viewModels().
 */
class MyPageViewModel @Inject constructor() : ViewModel(), MyPagePresenter
