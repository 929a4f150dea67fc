/*
 * Shows a web page whose URL comes in as a navigation argument, using the shared web base
 * fragment. It sets a fixed title when the view is created and loads the URL again each time the
 * fragment is shown after being hidden. Closing first navigates back to the my-page top and then
 * runs the base close.
 */
package jp.co.peltara.tokkapp.presentation.taxi

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment

/**
 * タクシーのりばのページを表示する [android.webkit.WebView]。
 */
class TaxiInfoFragment : BaseWebFragment() {

    override fun closeView() {
        findNavController().navigate(R.id.back_to_my_page_top)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("タクシーのりば")
        // navArgs reads the url from this fragment's argument bundle through
        // TaxiInfoFragmentArgs.fromBundle, which throws if the url is missing or null.
        loadUrl(navArgs<TaxiInfoFragmentArgs>().value.url)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // 再表示されるたびにページを読み込み直す
        if (!hidden) {
            loadUrl(navArgs<TaxiInfoFragmentArgs>().value.url)
        }
        super.onHiddenChanged(hidden)
    }
}
