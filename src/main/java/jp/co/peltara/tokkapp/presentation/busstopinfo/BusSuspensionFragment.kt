/*
 * Displays the page whose URL arrives as the suspendInfoUrl navigation argument in the shared web
 * view, loading it when the view is created and again whenever the hidden fragment is shown, and
 * leaves through the back_to_my_page_top action.
 */
package jp.co.peltara.tokkapp.presentation.busstopinfo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment

class BusSuspensionFragment :  BaseWebFragment() {
    override fun closeView() {
        // Navigates by the action id alone, with no argument Bundle attached, before the base
        // close logic runs.
        findNavController().navigate(R.id.back_to_my_page_top)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("運行状況")
        val args: BusSuspensionFragmentArgs by navArgs()
        super.loadUrl(args.suspendInfoUrl)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            val args: BusSuspensionFragmentArgs by navArgs()
            super.loadUrl(args.suspendInfoUrl)
        }
        super.onHiddenChanged(hidden)
    }
}
