/*
 * Hosts the train tab's nested navigation and reacts to bottom tab events from the activity-scoped
 * main ViewModel. On each train tab event it navigates the nested host to the refresh destination,
 * then looks up the timetable search and train top screens inside that host and tells them to
 * update. Its own ViewModel is registered as an observer on the fragment's lifecycle once the view
 * exists.
 */
package jp.co.peltara.tokkapp.presentation.train

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentTrainBinding
import jp.co.peltara.tokkapp.ext.StateNavHostFragment
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.co.peltara.tokkapp.presentation.search.TimeTableSearchFragment
import jp.co.peltara.tokkapp.presentation.train.top.TrainTopFragment

@AndroidEntryPoint(Fragment::class)
class TrainFragment : Hilt_TrainFragment() {
    // region properties / variables
    private lateinit var _binding: FragmentTrainBinding
    // endregion

    // region delegate
    private val _presenter: TrainPresenter by viewModels<TrainViewModel>()
    /**
     * activityViewModels shares one MainViewModel with the activity and its other fragments, which
     * is how tab events published there reach this fragment.
     */
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()
    // endregion

    // region override Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTrainBinding.inflate(inflater, container, false)
        // The binding is lateinit and only set here, so reading it before onCreateView throws.
        return _binding.root
    }

    /**
     * Only defers to the superclass; hiding or showing this fragment triggers nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This uses the fragment lifecycle, not the view lifecycle, so the ViewModel keeps
        // observing while the view is destroyed and recreated.
        lifecycle.addObserver(_presenter)
        // Re-selecting the train tab and selecting it both go back to the train top and notify
        // the shown screens; re-selecting also has the top screen scroll its lists to the start.
        // Both observers are tied to viewLifecycleOwner and stop when the view is destroyed.
        _mainPresenter.reTouchBottomTab.observe(viewLifecycleOwner, { menuItem ->
            when (menuItem.itemId) {
                // Events for any other tab match no branch and are ignored.
                R.id.navigation_train -> {
                    // 電車タブの NavHost を取得
                    val navHostFragment =
                        childFragmentManager.findFragmentById(R.id.nav_host_train) as StateNavHostFragment
                    val navController = navHostFragment.navController
                    navController.navigate(R.id.refresh_train)

                    // 時刻表検索画面と電車トップ画面に再表示を通知する
                    val navigateFragment =
                        navHostFragment.childFragmentManager.fragments.firstOrNull { it is TimeTableSearchFragment }
                    (navigateFragment as? TimeTableSearchFragment)?.onShownFragment()
                    // Only the first matching fragment gets the call; if none is attached, the
                    // safe cast gives null and nothing is called.
                    val topFragment =
                        navHostFragment.childFragmentManager.fragments.firstOrNull { it is TrainTopFragment }
                    (topFragment as? TrainTopFragment)?.refresh()
                }
            }
        })

        _mainPresenter.bottomTab.observe(viewLifecycleOwner, { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_train -> {
                    // 電車タブの NavHost を取得
                    val navHostFragment =
                        childFragmentManager.findFragmentById(R.id.nav_host_train) as StateNavHostFragment
                    val navController = navHostFragment.navController
                    navController.navigate(R.id.refresh_train)

                    // 時刻表検索画面と電車トップ画面に再表示を通知する
                    val navigateFragment =
                        navHostFragment.childFragmentManager.fragments.firstOrNull { it is TimeTableSearchFragment }
                    (navigateFragment as? TimeTableSearchFragment)?.onShownFragment()
                    // Unlike the re-select branch, the top screen gets onShownFragment here, not
                    // refresh.
                    val topFragment =
                        navHostFragment.childFragmentManager.fragments.firstOrNull { it is TrainTopFragment }
                    (topFragment as? TrainTopFragment)?.onShownFragment()
                }
            }
        })
    }
    // endregion
}
