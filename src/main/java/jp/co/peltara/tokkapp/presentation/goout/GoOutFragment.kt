/*
 * Container for the go-out tab, hosting a nested navigation host and registering its ViewModel as
 * a lifecycle observer. It watches the activity-scoped MainViewModel for bottom-navigation
 * re-taps. When the go-out item is tapped again, it navigates the nested host to the refresh
 * destination and calls refresh on the top fragment if that fragment is among the host's children.
 */
package jp.co.peltara.tokkapp.presentation.goout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentGoOutBinding
import jp.co.peltara.tokkapp.ext.StateNavHostFragment
import jp.co.peltara.tokkapp.presentation.goout.top.GoOutTopFragment
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel

@AndroidEntryPoint(Fragment::class)
class GoOutFragment : Hilt_GoOutFragment() {

    private lateinit var _binding: FragmentGoOutBinding

    private val _presenter by viewModels<GoOutViewModel>()
    /**
     * Activity-scoped, so every fragment of the activity shares this instance and sees the same
     * re-tap events.
     */
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGoOutBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)

        // フッター再選択でおでかけトップへ戻して更新
        _mainPresenter.reTouchBottomTab.observe(viewLifecycleOwner, Observer {
            // Re-taps of other items are ignored.
            if (it.itemId == R.id.navigation_go_out) {
                (childFragmentManager.findFragmentById(R.id.nav_host_go_out) as StateNavHostFragment).apply {
                    // Inside apply, childFragmentManager is the nav host's own, so the search
                    // looks at the host's children. The safe cast skips refresh when no
                    // GoOutTopFragment is found.
                    this.navController.navigate(R.id.refresh_go_out)
                    (childFragmentManager.fragments.firstOrNull { it is GoOutTopFragment } as? GoOutTopFragment)?.refresh()
                }
            }
        })
    }
}
