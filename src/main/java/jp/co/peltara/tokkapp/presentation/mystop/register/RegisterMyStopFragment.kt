/*
 * Hosts the register-my-stop screen: a two-tab pager of station and bus pages, a toolbar search
 * field and a back button. The navigation arguments decide which tab opens first, which screen
 * search navigates to and which screen back returns to. The presenter is told about the selected
 * tab each time the screen is created or becomes visible again. The presenter also observes the
 * fragment lifecycle. onViewCreated must run before onHiddenChanged or setCurrentTab, because
 * those read the binding that onCreateView fills.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.databinding.FragmentRegisterMyStopBinding
import jp.co.peltara.tokkapp.item.Destination

@AndroidEntryPoint(Fragment::class)
internal class RegisterMyStopFragment : Hilt_RegisterMyStopFragment() {
    private lateinit var _binding: FragmentRegisterMyStopBinding
    /**
     * A ViewModel owned by this fragment, used through the presenter type. The same instance is
     * later registered as a lifecycle observer.
     */
    private val _presenter: RegisterMyStopPresenter by viewModels<RegisterMyStopViewModel>()
    /**
     * Built lazily on first use in onViewCreated. It uses the child fragment manager, so the tab
     * pages are nested under this fragment.
     */
    private val _tabAdapter: RegisterMyStopAdapter by lazy {
        RegisterMyStopAdapter(childFragmentManager, lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterMyStopBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Every visibility change resets the tab from the navigation arguments. On becoming visible,
     * the presenter is notified twice: first with the selected tab position, then with no argument
     * after super runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        setCurrentTab()
        if (!hidden) {
            _presenter.onShownFragment(_binding.tabLayout.selectedTabPosition)
        }
        super.onHiddenChanged(hidden)
        if (!hidden) {
            _presenter.onShownFragment()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _presenter.onShownFragment()

        _binding.pager.adapter = _tabAdapter

        // Links the tab strip to the pager and labels the station tab "route/station" and the bus
        // tab "bus stop". Any other position gets an empty label.
        TabLayoutMediator(_binding.tabLayout, _binding.pager) { tab, position ->
            when (position) {
                RegisterMyStopAdapter.TAB_INDEX_STATION -> tab.text = "路線/駅"
                RegisterMyStopAdapter.TAB_INDEX_BUS -> tab.text = "バス停"
                else -> tab.text = ""
            }
        }.attach()

        // Runs after the mediator is attached, so the tab selection follows the pager change
        // before its position is reported to the presenter.
        setCurrentTab()
        _presenter.onShownFragment(_binding.tabLayout.selectedTabPosition)

        // Focusing the search view opens the search result screen instead of accepting input
        _binding.toolbar.searchView.isEnabled = false
        _binding.toolbar.searchView.isFocusable = false
        _binding.toolbar.searchView.inputType = InputType.TYPE_NULL
        // Gaining focus forwards the destination, search query and route point key unchanged to
        // the search result screen.
        _binding.toolbar.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val args: RegisterMyStopFragmentArgs by navArgs()
                findNavController().navigate(
                    RegisterMyStopFragmentDirections.goToSearchResult(
                        args.destination,
                        args.searchQuery,
                        args.routePointKey
                    )
                )
            }
        }

        // Maps the entry destination to the return screen. For example,
        // MY_BUS_ADD_FROM_HOME_STATION goes back to my page top with MY_HOME_FROM_STATION_ADD.
        _binding.toolbar.onClickBack {
            val args: RegisterMyStopFragmentArgs by navArgs()
            // Select destination with value of args.destination
            val destination = when (args.destination) {
                Destination.MY_STOP_FROM_APP_SETTING,
                Destination.MY_STOP_FROM_HOME,
                Destination.MY_STOP_FROM_INIT_VIEW,
                Destination.MY_STOP_FROM_HOME_NO_ITEM -> {
                    RegisterMyStopFragmentDirections.backToMyStopList(args.destination)
                }
                Destination.MY_ROUTE_FROM_APP_SETTING,
                Destination.MY_ROUTE_FROM_HOME -> {
                    RegisterMyStopFragmentDirections.backToMyRouteRegister(args.destination)
                }
                Destination.MY_STATION_ADD_FROM_HOME_STATION,
                Destination.MY_BUS_ADD_FROM_HOME_STATION -> {
                    RegisterMyStopFragmentDirections.backToMyPageTop(Destination.MY_HOME_FROM_STATION_ADD)
                }
                Destination.MY_STATION_ADD_FROM_HOME_BUS,
                Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                    RegisterMyStopFragmentDirections.backToMyPageTop(Destination.MY_HOME_FROM_BUS_ADD)
                }
                else -> {
                    // Any destination not listed above makes back do nothing.
                    null
                }
            }

            // Call navigate if a non-null destination is selected
            destination?.let {
                findNavController().navigate(it)
            }
        }

        // Registered on the fragment lifecycle, not the view lifecycle, so it runs each time a
        // view is created.
        lifecycle.addObserver(_presenter)
    }


    /**
     * Only the two bus-add destinations open the bus tab, and every other destination opens the
     * station tab. Smooth scrolling is off, so the switch is immediate.
     */
    private fun setCurrentTab() {
        val args: RegisterMyStopFragmentArgs by navArgs()
        if (args.destination == Destination.MY_BUS_ADD_FROM_HOME_STATION
            || args.destination == Destination.MY_BUS_ADD_FROM_HOME_BUS) {
            _binding.pager.setCurrentItem(RegisterMyStopAdapter.TAB_INDEX_BUS, false)
        } else {
            _binding.pager.setCurrentItem(RegisterMyStopAdapter.TAB_INDEX_STATION, false)

        }
    }
}
