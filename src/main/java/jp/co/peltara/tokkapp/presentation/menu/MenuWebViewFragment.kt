/*
 * Shows a menu web page whose url and title come from navigation arguments. They are loaded on
 * view creation and again whenever the fragment is shown after being hidden. While its view
 * exists, every nav destination change passes true to the main activity's setHideFooterListener.
 * Closing navigates to the menu top and passes false.
 */
package jp.co.peltara.tokkapp.presentation.menu

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment
import jp.co.peltara.tokkapp.presentation.main.MainActivity

/**
 * メニューのWebViewを表示するFragment
 */
class MenuWebViewFragment : BaseWebFragment() {
    /**
     * The listener ignores which destination was reached, so any change sends true.
     */
    private val hideFooterOnDestinationChanged = NavController.OnDestinationChangedListener { _, _, _ ->
        (activity as? MainActivity)?.also {
            it.setHideFooterListener(true)
        }
    }

    override fun closeView() {
        super.closeView()
        findNavController().navigate(R.id.navigation_menu_top)
        (activity as? MainActivity)?.also {
            it.setHideFooterListener(false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavController().addOnDestinationChangedListener(hideFooterOnDestinationChanged)
        setUp()
    }

    override fun onDestroyView() {
        // Removing the listener here keeps later destination changes from reaching a fragment
        // without a view.
        findNavController().removeOnDestinationChangedListener(hideFooterOnDestinationChanged)
        super.onDestroyView()
    }

    private fun setUp() {
        // ここでargument取り出し
        val args: MenuWebViewFragmentArgs by navArgs()
        val url = args.url
        setTitle(args.title)
        super.loadUrl(url)
    }
}
