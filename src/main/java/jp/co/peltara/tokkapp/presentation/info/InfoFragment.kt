/*
 * Shows a web page whose title and URL come from navigation arguments, and reloads that URL
 * whenever the fragment is shown again after being hidden. Closing the view first navigates back
 * to the my-page top and then lets the base class finish its own close handling.
 */
package jp.co.peltara.tokkapp.presentation.info

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment

class InfoFragment : BaseWebFragment() {
    override fun closeView() {
        findNavController().navigate(R.id.back_to_my_page_top)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: InfoFragmentArgs by navArgs()
        setTitle(args.title)
        loadUrl(args.url)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only becoming visible triggers a reload; hiding leaves the page untouched, and the base
        // handler runs in both cases.
        if(!hidden) {
            val args: InfoFragmentArgs by navArgs()
            loadUrl(args.url)
        }
        super.onHiddenChanged(hidden)
    }
}
