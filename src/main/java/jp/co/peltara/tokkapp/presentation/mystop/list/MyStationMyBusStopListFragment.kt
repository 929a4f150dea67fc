/*
 * Shows the user's saved stations and bus stops in a list, where entries can be removed after a
 * confirmation dialog and new ones added by going to the register screen. The fragment has two
 * modes, chosen by whether its host activity is RegisterMyStopActivity. In that onboarding mode
 * the toolbar has a fixed title and finish buttons complete registration; otherwise the toolbar's
 * back button navigates according to the destination nav argument. The presenter observes the
 * fragment's lifecycle, and its myStopItems LiveData drives both the adapter and which of the
 * empty view, init view and finish button are visible. It also receives tracking events.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list

import androidx.fragment.app.Fragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMyStationMyBusStopListBinding
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.presentation.mystop.register.activity.RegisterMyStopActivity

@AndroidEntryPoint(Fragment::class)
class MyStationMyBusStopListFragment : Hilt_MyStationMyBusStopListFragment() {

    private lateinit var _binding: FragmentMyStationMyBusStopListBinding
    /**
     * The view model is typed as its presenter, so the fragment reaches it only through presenter
     * methods.
     */
    private val _presenter: MyStationMyBusStopListPresenter by viewModels<MyStationMyBusStopListViewModel>()
    private val _adapter by lazy { MyStationMyBusStopListAdapter() }

    /**
     * Recomputed from the current activity on every access, so it throws if read while the
     * fragment is not attached to an activity.
     */
    private val isOnBoardingScreen: Boolean
        get() = this.requireActivity() is RegisterMyStopActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMyStationMyBusStopListBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // notify presenter when this fragment becomes visible again
        if (!hidden) _presenter.onShownFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added before the views are wired, so the presenter gets lifecycle callbacks from this
        // point on.
        lifecycle.addObserver(_presenter)

        setupToolbar()
        setupRecycler()
        observePresenter()

        // track event screen
        _presenter.onShowEventTrack(isOnBoardingScreen)
    }

    private fun setupToolbar() = with(_binding.toolbar) {
        if (isOnBoardingScreen) {
            // Onboarding mode sets a fixed title with no extra arguments and installs no back
            // handler.
            init("マイ駅・マイバス停", *arrayOf())
        } else {
            onClickBack {
                backFromPage()
            }
        }
    }

    private fun setupRecycler() = with(_binding.recycler) {

        // The dialog is built only while the fragment still has a context. It cannot be dismissed
        // by tapping outside, and only OK asks the presenter to remove the tapped stop.
        _adapter.onClickRemove { stop ->
            this@MyStationMyBusStopListFragment.context?.let {
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                    .setMessage(R.string.delete_confirm_message)
                    .setPositiveButton(
                        R.string.btn_ok
                    ) { _: DialogInterface, _: Int ->
                        _presenter.onClickRemoveMyStation(
                            this@MyStationMyBusStopListFragment.context, stop
                        )
                    }
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_cancel, null)
                    .show()
            }
        }
        _adapter.onClickAdd {
            goToMyStopRegister()
        }
        this.adapter = _adapter
        _binding.recycler.layoutManager = LinearLayoutManager(this@MyStationMyBusStopListFragment.context)

        // on click empty view add button
        _binding.emptyView.root.findViewById<AppCompatButton>(R.id.add_mine_btn)
            .setOnClickListener { goToMyStopRegister() }

        // on click init view add button
        _binding.initView.root.findViewById<AppCompatButton>(R.id.add_mine_btn)
            .setOnClickListener { goToMyStopRegister() }

        // init view finish button
        _binding.initView.root.findViewById<AppCompatButton>(R.id.btn_finish).setOnClickListener {
            (requireActivity() as RegisterMyStopActivity).completeRegister()
            // Registration is completed on the activity before the finish event is tracked. The
            // cast holds because both finish buttons are made visible only in onboarding mode,
            // where the host is RegisterMyStopActivity.
            _presenter.onFinishEventTrack()
        }

        // my stops finish button
        _binding.btnFinish.setOnClickListener {
            (requireActivity() as RegisterMyStopActivity).completeRegister()
            _presenter.onFinishEventTrack()
        }
    }

    private fun goToMyStopRegister() {
        _presenter.onAddMineEventTrack(isOnBoardingScreen)
        // In onboarding mode the nav argument is never read; otherwise the destination this screen
        // received is passed on to the register screen.
        val destination = if (isOnBoardingScreen)
            Destination.MY_STOP_FROM_INIT_VIEW
        else
            navArgs<MyStationMyBusStopListFragmentArgs>().value.destination
        val direction =
            MyStationMyBusStopListFragmentDirections.goToMyStopRegister(destination)

        findNavController().navigate(direction)
    }

    private fun backFromPage() {
        // Only these three destinations navigate, and the home and home-no-item cases share one
        // target. Any other value makes the back tap do nothing.
        when (navArgs<MyStationMyBusStopListFragmentArgs>().value.destination) {
            Destination.MY_STOP_FROM_HOME -> findNavController().navigate(R.id.back_to_my_page_top)
            Destination.MY_STOP_FROM_APP_SETTING -> findNavController().navigate(R.id.back_to_app_setting)
            Destination.MY_STOP_FROM_HOME_NO_ITEM -> findNavController().navigate(R.id.back_to_my_page_top)
            else -> {}
        }
    }

    private fun observePresenter() {
        _presenter.myStopItems.observe(viewLifecycleOwner) {
            // A null list and an empty list both count as no items. For example, in onboarding
            // mode with an empty list only the init view shows; outside onboarding with items,
            // none of the three views show and only the list appears.
            val mine = !it.isNullOrEmpty()
            _binding.emptyView.root.isVisible = !mine && !isOnBoardingScreen
            _binding.initView.root.isVisible = !mine && isOnBoardingScreen
            _binding.btnFinish.isVisible = mine && isOnBoardingScreen
            _adapter.updateList(it)
        }
    }

}
