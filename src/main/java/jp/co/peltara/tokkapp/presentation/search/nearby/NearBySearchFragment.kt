/*
 * Shows nearby stations and bus stops in a list and opens an info screen for whichever one the
 * user taps. The fragment-scoped view model serves as the presenter. Its search results are
 * observed and pushed into the adapter. Taps are handed to the presenter along with navigation
 * callbacks, so the presenter decides when navigation runs. For a bus stop, the presenter returns
 * its poles, and the user's choice of direction in a dialog goes back to the presenter before
 * navigating.
 */
package jp.co.peltara.tokkapp.presentation.search.nearby

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentNearbySearchBinding
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.mapper.toAppListDialogItem
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.co.peltara.tokkapp.presentation.search.result.SearchResultAdapter

/**
 * This explicit-base form of the annotation requires extending the generated
 * Hilt_NearBySearchFragment, which performs the injection.
 */
@AndroidEntryPoint(Fragment::class)
class NearBySearchFragment : Hilt_NearBySearchFragment() {
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var _binding: FragmentNearbySearchBinding
    /**
     * Scoped to this fragment but exposed only through the presenter type.
     */
    private val _presenter: NearBySearchPresenter by viewModels<NearBySearchViewModel>()
    /**
     * Activity-scoped, so it is the same instance that other fragments of the activity get.
     */
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()
    /**
     * Lazy because requireContext needs the fragment attached; it is first touched in
     * onViewCreated.
     */
    private val _adapter: SearchResultAdapter by lazy { SearchResultAdapter(requireContext()) }

    /**
     * Kept as function references so the presenter can invoke navigation itself.
     */
    private val _onClickStation: (StationModel) -> Unit = ::showStationInfo

    private val _onClickBusStop: (BusStopModel, BusDirectionsItem) -> Unit = ::showBusStopInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNearbySearchBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Called only on show/hide transactions, not on the first add, so the presenter hears each
     * re-show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            _presenter.onShownFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        _binding.resultRecycler.adapter = _adapter
        _binding.resultRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Any item that is neither type is ignored. Inside the dialog's selection lambda, `it` is
        // still the tapped bus stop.
        _adapter.onClickStops {
            when (it) {
                is StationModel -> _presenter.onSelectStation(it, _onClickStation)
                // For a bus stop, the user picks a direction (pole) from a dialog first
                is BusStopModel -> _presenter.onSelectBusStop(it) { poles ->
                    AppListDialog.AppListDialogBuilder()
                        .setTitle("方面選択")
                        .setListItem(poles.map { it.toAppListDialogItem() })
                        .onSelectItem { item ->
                            _presenter.onSelectBusStopPole(
                                it,
                                item as BusDirectionsItem,
                                _onClickBusStop
                            )
                        }
                        .build()
                        .show(
                            childFragmentManager,
                            "TAG_APP_LIST_DIALOG"
                        )
                }
            }
        }
        // Tied to the view lifecycle so updates stop once the view is destroyed.
        _presenter.searchResultItem.observe(viewLifecycleOwner, {
            _adapter.update(it)
        })

        // Navigates with a fixed action instead of popping the back stack.
        _binding.toolbar.onClickBack {
            findNavController().navigate(R.id.back_to_train_top)
        }
    }

    private fun showStationInfo(station: StationModel) {
        // NEAR_BY_SEARCH tells the info screen which screen it came from.
        findNavController().navigate(
            NearBySearchFragmentDirections.goToStationInfo(
                station.id,
                Destination.NEAR_BY_SEARCH
            )
        )
    }

    private fun showBusStopInfo(busStop: BusStopModel, direction: BusDirectionsItem) {
        // Passes the id of the direction picked in the dialog along with the stop id.
        findNavController().navigate(
            NearBySearchFragmentDirections.goToBusStopInfo(
                busStop.id,
                direction.id,
                Destination.NEAR_BY_SEARCH
            )
        )
    }
}
