/*
 * Shows the train position page for a line and station from the arguments. It loads on view
 * creation and reloads on each re-show. Closing returns to My Page top.
 */
package jp.co.peltara.tokkapp.presentation.trainposition

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment
import jp.co.peltara.tokkapp.presentation.stationinfo.AppWebPage

/**
 * 列車位置（go_to_train_position）
 */
class TrainPositionFragment : BaseWebFragment() {
    /**
     * A missing string argument becomes "", so the page still loads with an empty parameter.
     */
    private fun url() = AppWebPage.trainPosition(
        requireArguments().getString("train_position_line_id").orEmpty(),
        requireArguments().getString("station_id").orEmpty()
    )

    override fun closeView() {
        // Navigation happens before the base close handling.
        findNavController().navigate(R.id.back_to_my_page_top)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("列車位置")
        loadUrl(url())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            loadUrl(url())
        }
        super.onHiddenChanged(hidden)
    }
}
