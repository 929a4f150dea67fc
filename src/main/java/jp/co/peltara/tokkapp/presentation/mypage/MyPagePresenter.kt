/*
 * Declares the my-page presenter as a lifecycle observer, with no methods.
 */
package jp.co.peltara.tokkapp.presentation.mypage

import androidx.lifecycle.LifecycleObserver

interface MyPagePresenter : LifecycleObserver
