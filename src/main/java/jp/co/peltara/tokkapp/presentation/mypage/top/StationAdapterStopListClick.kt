/*
 * Handles the stop list edit action by navigating straight to the stop list with
 * Destination.MY_STOP_FROM_HOME; unlike the route handlers, it makes no presenter call.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.item.Destination

/**
 * 停車場ウィジェット設定: リスト編集クリック
 */
internal class StationAdapterStopListClick(private val stationAdapter: StationAdapterCreator) : () -> Unit {
    override fun invoke() {
        stationAdapter.fragment.findNavController()
            .navigate(MyPageTopFragmentDirections.goToMyStopList(Destination.MY_STOP_FROM_HOME))
    }
}
