/*
 * Hosts the menu tab's nested navigation and reacts to a second tap on the menu footer tab. It
 * shares the activity-scoped main view model to observe retaps. On a retap it sends the nested nav
 * host to the refresh destination, then asks any MenuTopFragment inside it to refresh.
 */
package jp.co.peltara.tokkapp.presentation.menu

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMenuBinding
import jp.co.peltara.tokkapp.ext.StateNavHostFragment
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.co.peltara.tokkapp.presentation.menu.top.MenuTopFragment

@AndroidEntryPoint(Fragment::class)
class MenuFragment : Hilt_MenuFragment() {

    private lateinit var _binding: FragmentMenuBinding

    private val _presenter by viewModels<MenuViewModel>()
    /**
     * activityViewModels returns the instance the activity holds, so retap events set there reach
     * this fragment.
     */
    private val _mainPresenter by activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)

        // フッター再選択で画面が更新
        _mainPresenter.reTouchBottomTab.observe(viewLifecycleOwner, Observer {
            // The retap LiveData is shared by every tab, so only the menu item id triggers a
            // refresh here.
            if (it.itemId == R.id.navigation_menu) {
                (childFragmentManager.findFragmentById(R.id.nav_host_menu) as StateNavHostFragment).apply {
                    this.navController.navigate(R.id.refresh_menu)
                    // NavHostFragment内のMenuTopFragmentに更新を伝達
                    childFragmentManager.fragments.firstOrNull { it is MenuTopFragment }?.let { topFragment ->
                        (topFragment as? MenuTopFragment)?.also {
                            it.refresh()
                        }
                    }
                }
            }
        })
    }
}
