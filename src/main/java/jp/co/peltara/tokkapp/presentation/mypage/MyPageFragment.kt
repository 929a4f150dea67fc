/*
 * Hosts the my-page tab, whose layout holds a nested navigation host. It registers its own
 * presenter with the fragment lifecycle and listens to two bottom-tab streams on the
 * activity-scoped main presenter. When either stream emits the my-page menu item, it navigates the
 * nested host to the refresh destination and then calls refresh on any MyPageTopFragment already
 * among that host's child fragments.
 */
package jp.co.peltara.tokkapp.presentation.mypage

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMypageBinding
import jp.co.peltara.tokkapp.ext.StateNavHostFragment
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.co.peltara.tokkapp.presentation.mypage.top.MyPageTopFragment

@AndroidEntryPoint(Fragment::class)
class MyPageFragment : Hilt_MyPageFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var _binding: FragmentMypageBinding

    /**
     * Scoped to this fragment and exposed only through the presenter interface.
     */
    private val _presenter: MyPagePresenter by viewModels<MyPageViewModel>()
    /**
     * Shares one instance with the activity and its other fragments, so tab events posted there
     * reach this fragment.
     */
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMypageBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter receives this fragment's lifecycle events from here until the fragment is
        // destroyed.
        lifecycle.addObserver(_presenter)

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed; menu
        // items other than my-page are ignored.
        _mainPresenter.reTouchBottomTab.observe(viewLifecycleOwner, { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_my_page -> {
                    // Assumes the nav_host_mypage container holds a StateNavHostFragment; a
                    // missing or different fragment makes the cast throw.
                    val hostFragment = childFragmentManager.findFragmentById(R.id.nav_host_mypage) as StateNavHostFragment
                    val navController = hostFragment.navController

                    navController.navigate(R.id.refresh_my_page)

                    // Runs after navigation, and only reaches a MyPageTopFragment already attached
                    // to the host; if none is present, nothing is refreshed.
                    hostFragment.childFragmentManager.fragments
                        .firstOrNull { it is MyPageTopFragment }
                        ?.let { (it as MyPageTopFragment).refresh() }
                }
            }
        })

        // Handles tab selection exactly as the re-touch stream above.
        _mainPresenter.bottomTab.observe(viewLifecycleOwner, { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_my_page -> {
                    val hostFragment = childFragmentManager.findFragmentById(R.id.nav_host_mypage) as StateNavHostFragment
                    val navController = hostFragment.navController

                    navController.navigate(R.id.refresh_my_page)

                    hostFragment.childFragmentManager.fragments
                        .firstOrNull { it is MyPageTopFragment }
                        ?.let { (it as MyPageTopFragment).refresh() }
                }
            }
        })
    }
}
