/*
 * Click handler that navigates from the station adapter's fragment to the operation info
 * destination.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.R

/**
 * 停車場ウィジェット: 運行情報クリック
 */
internal class OperationInfoClick(private val stationAdapter: StationAdapterCreator) : () -> Unit {
    override fun invoke() {
        // The fragment must sit inside a NavHost, or findNavController throws.
        stationAdapter.fragment.findNavController().navigate(
            R.id.go_to_operation_info,
        )
    }
}
