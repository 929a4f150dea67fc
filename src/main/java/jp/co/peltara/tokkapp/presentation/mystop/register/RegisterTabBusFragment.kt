/*
 * Shows the bus-stop tab of the register-my-stop screen, listing stops from the presenter's
 * busStopList LiveData grouped by index. A progress view stays visible until the list has laid out
 * at least one item. Tapping a stop reads the destination from the parent fragment's navigation
 * arguments. For the two route destinations, the stop goes back as a fragment result before
 * navigating. For all other destinations, the presenter loads the stop's directions, a dialog lets
 * the user pick one, and after the pole is saved the screen navigates according to the
 * destination.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.databinding.TabRegisterBusBinding
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.mapper.toAppListDialogItem
import jp.co.peltara.tokkapp.mapper.toPoleModel
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog
import jp.co.peltara.tokkapp.presentation.train.top.TabBusIndexAdapter

class RegisterTabBusFragment : Fragment() {

    companion object {
        fun newInstance() = RegisterTabBusFragment()
    }

    /**
     * Scoped to the parent fragment, so this tab gets the same view model instance as any other
     * fragment that requests it with that parent as owner.
     */
    private val _presenter: RegisterMyStopPresenter by viewModels<RegisterMyStopViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private lateinit var _binding: TabRegisterBusBinding
    private val _adapter: TabBusIndexAdapter by lazy {
        TabBusIndexAdapter { index ->
            (_presenter.busStopList.value ?: emptyList()).filter {
                it.initial == index
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The binding is lateinit, so touching it
        // before this line runs throws.
        _binding = TabRegisterBusBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before the adapter has data; the layout manager below is the only place that hides
        // it.
        _binding.progress.root.visibility = View.VISIBLE
        _binding.tabBusRecycler.adapter = _adapter
        _binding.tabBusRecycler.layoutManager = object : LinearLayoutManager(context) {
            // レイアウト完了時に項目があればプログレスバーを隠す
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // An empty list keeps the progress view visible. For example, a first layout with
                // 0 items leaves it shown, while a later update with 12 items hides it.
                if ((state == null) || (state.itemCount != 0)) {
                    _binding.progress.root.visibility = View.GONE
                }
            }
        }
        // リスナーセット
        _presenter.busStopList.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's data, and observation stops with the view's
            // lifecycle.
            _adapter.update(it)
        }
        _adapter.onClickBusStop { busStop ->

            val args: RegisterMyStopFragmentArgs by requireParentFragment().navArgs()
            // The args belong to the parent fragment, since this tab reads them through
            // requireParentFragment.
            val destination = args.destination

            when (destination) {
                Destination.MY_ROUTE_FROM_HOME,
                Destination.MY_ROUTE_FROM_APP_SETTING -> {
                    // The key serves both as the result request key and as the bundle key. When it
                    // is null, no result is sent, but navigation still happens.
                    args.routePointKey?.let {
                        requireParentFragment().setFragmentResult(
                            it,
                            bundleOf(it to busStop)
                        )
                    }
                    // Returns to route registration, passing the same destination on.
                    val rdc = RegisterMyStopFragmentDirections.backToMyRouteRegister(destination)
                    findNavController().navigate(rdc)
                }
                else -> {
                    // The callback receives the stop's directions, which become the dialog's list
                    // items.
                    _presenter.onSelectBusStop(busStop) {
                        AppListDialog.AppListDialogBuilder()
                            .setTitle("方面選択")
                            .setListItem(it.map { it.toAppListDialogItem() })
                            .onSelectItem { item ->
                                _presenter.onSelectPole(
                                    busStop,
                                    (item as BusDirectionsItem).toPoleModel(),
                                    args.destination
                                ) {
                                    // Runs only after onSelectPole calls back. Destinations not
                                    // listed below leave the user on this screen.
                                    when (destination) {
                                        // マイバス、マイ駅　マイストップ,ホームからのマイストップ
                                        Destination.MY_STOP_FROM_INIT_VIEW,
                                        Destination.MY_STOP_FROM_APP_SETTING,
                                        Destination.MY_STOP_FROM_HOME -> {
                                            val bsc =
                                                RegisterMyStopFragmentDirections.backToMyStopList(
                                                    destination
                                                )
                                            findNavController().navigate(bsc)
                                        }
                                        // ホーム画面のマイバス、マイ駅未登録時のマイストップ登録
                                        // ホーム画面からアイテムを登録した時
                                        Destination.MY_BUS_ADD_FROM_HOME_STATION,
                                        Destination.MY_BUS_ADD_FROM_HOME_BUS,
                                        Destination.MY_STATION_ADD_FROM_HOME_STATION,
                                        Destination.MY_STATION_ADD_FROM_HOME_BUS,
                                        Destination.MY_STOP_FROM_HOME_NO_ITEM -> {
                                            // Every home-originated case above returns to the top
                                            // with the same MY_HOME_FROM_BUS_ADD destination,
                                            // whichever value started the flow.
                                            val bsc = RegisterMyStopFragmentDirections.backToMyPageTop(
                                                Destination.MY_HOME_FROM_BUS_ADD
                                            )
                                            findNavController().navigate(bsc)
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }.build()
                            .show(childFragmentManager, "TAG_APP_LIST_DIALOG")
                    }
                }
            }
        }
    }
}
