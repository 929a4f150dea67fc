/*
 * Shows the bus stop list for one tab, backed by a TrainTopViewModel that it shares with its
 * parent fragment. Stop data flows from the presenter's busStopList LiveData into
 * TabBusIndexAdapter, which filters it by initial. Clicks are passed to the presenter along with
 * callbacks, and those callbacks open a direction dialog or navigate. A progress indicator stays
 * visible until the list lays out items.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.tokkapp.databinding.TabBusBinding
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.mapper.toAppListDialogItem
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog

class TabBusFragment : Fragment() {

    companion object {
        fun newInstance(): TabBusFragment = TabBusFragment()
    }

    private lateinit var _binding: TabBusBinding

    /**
     * Scoped to the parent fragment, so every fragment using that owner shares this instance and
     * its lists.
     */
    private val _presenter: TrainTopPresenter by viewModels<TrainTopViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Passed to the presenter, which decides whether to invoke it.
     */
    private val _onClickBusOperationInfo = ::showBusOparetionInfo

    private val _adapter: TabBusIndexAdapter by lazy {
        // Reads the current list on each call, so filtering always uses the latest data; a null
        // list yields an empty result.
        TabBusIndexAdapter { index -> _presenter.busStopList.value.orEmpty().filter { it.initial == index } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reassigned on every view creation; using it before onCreateView throws.
        _binding = TabBusBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.progress.root.isVisible = true

        _binding.tabBusRecycler.apply {
            adapter = _adapter
            layoutManager = object : LinearLayoutManager(context) {
                // A null state compares as not equal to 0, so it also hides the indicator.
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Hide the progress indicator once items have been laid out
                    if (state?.itemCount != 0) _binding.progress.root.isVisible = false
                }
            }
        }

        // Tied to this fragment's view lifecycle.
        _presenter.busStopList.observe(viewLifecycleOwner, {
            // Each emission replaces the adapter's contents.
            _adapter.update(it)
        })

        _presenter.refresh.observe(viewLifecycleOwner, {
            _binding.tabBusScroll.smoothScrollTo(0, 0)
        })

        _binding.busOperationInfo.setOnClickListener { _presenter.onClickBusOperationInfo(_onClickBusOperationInfo) }
        // The presenter resolves the stop's directions for the dialog; the chosen item is cast to
        // BusDirectionsItem, and that cast throws if it is any other type.
        _adapter.onClickBusStop { busStop ->
            _presenter.onSelectBusStop(busStop) { list ->
                AppListDialog
                    .AppListDialogBuilder()
                    .setTitle("\u65b9\u9762\u9078\u629e")
                    .setListItem(list.map { it.toAppListDialogItem() })
                    .onSelectItem { _presenter.onSelectBusStopPole(busStop, it as BusDirectionsItem, _onClickBusStop) }
                    .build()
                    .show(childFragmentManager, "TAG_APP_LIST_DIALOG")
            }
        }
    }

    /**
     * Property initializers run at construction, so this is set before any click.
     */
    private val _onClickBusStop = { busStop: BusStopModel, direction: BusDirectionsItem -> showBusStopInfo(busStop, direction) }

    private fun showBusStopInfo(busStop: BusStopModel, direction: BusDirectionsItem) {
        // Passes the stop id, the direction id and Destination.TRAIN through the parent's
        // navigation directions.
        findNavController().navigate(
            TrainTopFragmentDirections.goToBusStopInfo(
                busStop.id,
                direction.id,
                Destination.TRAIN
            )
        )
    }

    private fun showBusOparetionInfo() {
        findNavController().navigate(
            TrainTopFragmentDirections.startWebView(
                "https://bus-operator.example/unkou-info/",
                "\u904b\u884c\u72b6\u6cc1"
            )
        )
    }

}
