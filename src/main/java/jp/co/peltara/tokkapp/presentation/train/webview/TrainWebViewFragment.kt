/*
 * Displays a web page whose URL and title arrive as navigation arguments, setting both once the
 * view exists and again whenever the fragment is shown after being hidden. Closing first navigates
 * to the train top destination and then hands over to the base class's own close handling.
 */
package jp.co.peltara.tokkapp.presentation.train.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.presentation.component.AppToolbar
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment

class TrainWebViewFragment : BaseWebFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val backButton = view?.findViewById<AppToolbar>(R.id.toolbar)?.findViewById<ImageView>(R.id.toolbar_back)
        backButton?.isVisible = false

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun closeView() {
        findNavController().navigate(R.id.back_to_train_top)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate builds the arguments from this fragment's bundle through
        // TrainWebViewFragmentArgs.fromBundle, so a missing or null url or title throws here.
        val safeArgs: TrainWebViewFragmentArgs by navArgs()
        setTitle(safeArgs.title)
        loadUrl(safeArgs.url)
    }

    /**
     * 再表示されたときにURLを読み込み直す
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden == false) {
            val safeArgs: TrainWebViewFragmentArgs by navArgs()
            setTitle(safeArgs.title)
            loadUrl(safeArgs.url)
        }

        super.onHiddenChanged(hidden)
    }
}
