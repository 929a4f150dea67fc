/*
 * Shows the fixed rail operation information page in the shared web fragment. The page loads when
 * the view is created and again each time the fragment is shown after being hidden. Closing goes
 * to My Page top before the base close runs.
 */
package jp.co.peltara.tokkapp.presentation.operationinfo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment

/**
 * 運行情報（go_to_operation_info）。プッシュの運行情報（RailInfoAction）と同じページを表示する。
 */
class OperationInfoFragment : BaseWebFragment() {
    override fun closeView() {
        // Navigation happens first, then the base class's own close handling.
        findNavController().navigate(R.id.back_to_my_page_top)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("運行情報")
        loadUrl(RAIL_INFO_URL)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reloading on every re-show keeps the operation information current instead of showing a
        // stale page.
        if (!hidden) {
            loadUrl(RAIL_INFO_URL)
        }
        super.onHiddenChanged(hidden)
    }

    private companion object {
        const val RAIL_INFO_URL = "https://www.railway.example/railinfo/?utm_source=train-app&utm_medium=train-app"
    }
}
