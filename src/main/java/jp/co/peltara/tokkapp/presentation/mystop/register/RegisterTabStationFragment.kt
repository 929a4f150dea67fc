/*
 * Shows the stations of each line as a list inside a tab of the parent my-stop register screen and
 * handles a tap on a station. The presenter lives in the parent fragment's ViewModelStore, so the
 * tab and parent share its state. Its lineStructureItem feeds the adapter, and a progress overlay
 * stays up until the list lays out items. A tap is routed by the parent's navigation destination.
 * Route destinations hand the station straight back as a fragment result. Other destinations go
 * through the presenter and a direction-choice dialog before navigating.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.databinding.TabRegisterStationBinding
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.LineDirectionsItem
import jp.co.peltara.tokkapp.mapper.toAppListDialogItem
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog
import jp.co.peltara.tokkapp.presentation.component.widget.overrideLine
import jp.co.peltara.tokkapp.presentation.train.top.TabStationAdapter

class RegisterTabStationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: TabRegisterStationBinding

    // Shared with the parent fragment so both use the same view model instance
    private val _presenter: RegisterMyStopPresenter by viewModels<RegisterMyStopViewModel>(ownerProducer = {
        requireParentFragment() as ViewModelStoreOwner
    })

    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated.
     */
    private val _tabStationAdapter by lazy {
        TabStationAdapter()
    }

    companion object {
        fun newInstance(): RegisterTabStationFragment {
            return RegisterTabStationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TabRegisterStationBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visible from the start; the layout manager below hides it once a layout pass has items.
        _binding.progress.root.visibility = View.VISIBLE

        _binding.tabStationRecycler.adapter = _tabStationAdapter
        _binding.tabStationRecycler.layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // A null state also hides the overlay, since null != 0 is true. With itemCount 0
                // it stays shown; with 5 it is hidden.
                if (state?.itemCount != 0) _binding.progress.root.visibility = View.GONE
            }
        }

        // The nullable Int from the adapter becomes the first field of the LineDirectionModel or
        // is passed on to the presenter.
        _tabStationAdapter.onClickStation { station: StationModel, integer: Int? ->
            val argument by this@RegisterTabStationFragment.requireParentFragment().navArgs<RegisterMyStopFragmentArgs>()
            // The arguments belong to the parent fragment's navigation entry, not to this tab.
            when (argument.destination) {
                Destination.MY_ROUTE_FROM_APP_SETTING, Destination.MY_ROUTE_FROM_HOME -> {
                    // With no routePointKey, no result is set, but navigation below still runs.
                    // The key names both the result and its single bundle entry. The station gets
                    // a direction whose first field is integer or 0 and whose other fields are
                    // blank or zero.
                    argument.routePointKey?.let { key ->
                        this@RegisterTabStationFragment.requireParentFragment()
                            .setFragmentResult(
                                key, bundleOf(
                                    key to station.overrideLine(
                                        LineDirectionModel(
                                            integer ?: 0,
                                            "",
                                            0,
                                            "",
                                            0,
                                            0,
                                            0
                                        )
                                    )
                                )
                            )
                    }
                    // Returns to the route register screen, passing on the same destination.
                    findNavController().navigate(
                        RegisterMyStopFragmentDirections.backToMyRouteRegister(
                            argument.destination
                        )
                    )
                }

                else -> {
                    // The presenter calls back with the directions to offer. The chosen item is
                    // cast to LineDirectionsItem, which throws if the dialog hands back any other
                    // type.
                    _presenter.onSelectStation(
                        station,
                        integer
                    ) { lineDirections: List<LineDirectionModel> ->
                        AppListDialog.AppListDialogBuilder()
                            .setTitle("方面選択")
                            .setListItem(lineDirections.map { it.toAppListDialogItem() })
                            .onSelectItem { item ->
                                _presenter.onSelectLineDirection(
                                    station,
                                    (item as LineDirectionsItem).data,
                                    argument.destination
                                ) {
                                    // Runs once the presenter finishes the selection. Destinations
                                    // not listed here navigate nowhere and leave this screen open.
                                    when (argument.destination) {
                                        Destination.MY_STOP_FROM_APP_SETTING, Destination.MY_STOP_FROM_HOME, Destination.MY_STOP_FROM_INIT_VIEW -> {
                                            findNavController().navigate(
                                                RegisterMyStopFragmentDirections.backToMyStopList(
                                                    argument.destination
                                                )
                                            )
                                        }

                                        // Each of these home-based destinations lands on the page
                                        // top with the same MY_HOME_FROM_STATION_ADD value,
                                        // whichever one started the flow.
                                        Destination.MY_STOP_FROM_HOME_NO_ITEM, Destination.MY_STATION_ADD_FROM_HOME_STATION, Destination.MY_BUS_ADD_FROM_HOME_STATION, Destination.MY_STATION_ADD_FROM_HOME_BUS, Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                                            findNavController().navigate(
                                                RegisterMyStopFragmentDirections.backToMyPageTop(
                                                    Destination.MY_HOME_FROM_STATION_ADD
                                                )
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }.build()
                            .show(childFragmentManager, "TAG_APP_LIST_DIALOG")
                    }
                }
            }
        }

        // This observes with this fragment's view lifecycle, so updates stop when this
        // fragment's view is destroyed.
        _presenter.lineStructureItem.observe(viewLifecycleOwner) {
            val argument by this@RegisterTabStationFragment.requireParentFragment().navArgs<RegisterMyStopFragmentArgs>()
            // Only route destinations append extraLines after lines. For example, 3 lines and 2
            // extra lines give 5 rows in that order. toMutableList makes a new list, so the
            // observed model's list is not changed.
            val list = if (argument.destination == Destination.MY_ROUTE_FROM_APP_SETTING || argument.destination == Destination.MY_ROUTE_FROM_HOME) {
                it.lines.toMutableList().also { lines -> lines.addAll(it.extraLines) }
            } else {
                it.lines.toMutableList()
            }
            // Replaces the adapter contents on each emission. A non-empty result then lets
            // onLayoutCompleted hide the progress overlay.
            _tabStationAdapter.update(list)
        }
    }

    private fun finish() {
    }
}
