/*
 * Contract between the main screen and its child fragments: callers push tab taps, retaps and
 * child view creation steps in, and observers read the resulting tab, retap, network and progress
 * values back as LiveData.
 */
package jp.co.peltara.tokkapp.presentation.main

import android.view.MenuItem
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.core.NetworkState

interface MainPresenter : LifecycleObserver {

    /**
     * ボトムタブ選択イベント
     */
    val bottomTab: LiveData<MenuItem>

    /**
     * 再度タブをタップした場合のイベント
     */
    val reTouchBottomTab: LiveData<MenuItem>

    /**
     * ネットワーク状況をLiveData化したイベント
     */
    val netWorkState: LiveData<NetworkState>

    /**
     * プログレスバー表示イベント
     */
    val showProgress: LiveData<Boolean>

    /**
     * ボトムタブタップイベント
     */
    fun onChangedBottomTab(tab: MenuItem)

    /**
     * 子Viewの生成開始通知
     */
    fun onChildFragmentOnCrate()

    /**
     * 子Viewの描画完了通知
     */
    fun onChildFragmentViewCreated()

    /**
     * 再度タブタップ時の画面更新通知
     */
    fun onReTouchBottomTab(tab: MenuItem)

}
