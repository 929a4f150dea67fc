/*
 * Hosts a two-tab pager and the entry points to keyword search, timetable search and nearby
 * search. onCreateView inflates the binding, and onViewCreated then wires the pager, tabs, search
 * bar and buttons, so the binding must exist before those handlers or onShownFragment run. Screen
 * events go to a lifecycle-observing presenter, and screen changes go through the NavController.
 * The geo button checks location permission and, when fine location is missing, hands off to the
 * permission launcher registered at construction.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import androidx.fragment.app.Fragment
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding2.view.RxView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.co.peltara.core.GeoUtils
import jp.co.peltara.core.PermissionUtil
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentTrainTopBinding
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.Destination

@AndroidEntryPoint(Fragment::class)
class TrainTopFragment : Hilt_TrainTopFragment() {

    /*******************************************************************************************
     * binding
     *******************************************************************************************/
    private lateinit var _binding: FragmentTrainTopBinding

    /*******************************************************************************************
     * member variable
     *******************************************************************************************/

    @Inject
    lateinit var _geoUtils: GeoUtils

    /**
     * Typed as the presenter interface but backed by TrainTopViewModel, so it is scoped to this
     * fragment and survives configuration changes; onViewCreated registers it as a lifecycle
     * observer.
     */
    internal val _presenter: TrainTopPresenter by viewModels<TrainTopViewModel>()

    /**
     * Shared by onDestroyView and onDestroy; clear() rather than dispose() keeps it usable when
     * the view is recreated.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Created on first access in onViewCreated and then reused; it pages child fragments through
     * childFragmentManager and this fragment's lifecycle.
     */
    private val trainMainAdapter by lazy {
        TrainTopAdapter(childFragmentManager, lifecycle)
    }

    /**
     * Registered while the fragment is constructed, because launchers must be registered before
     * the fragment starts. A grant navigates straight to nearby search, and a denial reports
     * ERROR_LOCATION_NOT_AVAILABLE with an empty callback.
     */
    private val _requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            findNavController().navigate(R.id.go_to_near_by_search)
        } else {
            AppErrorManager.onNext(AppErrorModel.ERROR_LOCATION_NOT_AVAILABLE) {}
        }
    }

    /*******************************************************************************************
     * override
     *******************************************************************************************/
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrainTopBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        _binding.pager.adapter = trainMainAdapter
        // Only positions 0 and 1 get a label; any other position gets empty text.
        TabLayoutMediator(_binding.tabLayout, _binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> "路線/駅"
                1 -> "バス停"
                else -> ""
            }
        }.attach()

        val args by navArgs<TrainTopFragmentArgs>()
        // Jumps without animation to the requested tab, which is 0 when no argument was passed.
        _binding.pager.setCurrentItem(args.tabindex, false)

        /**---------------------------------------------------------------------------------------
         * 検索バー
         ----------------------------------------------------------------------------------------*/
        _binding.toolbar.searchView.run {
            // The search view is not typeable; gaining focus only serves as a trigger to open the
            // search result screen for Destination.TRAIN.
            isEnabled = false
            isFocusable = false
            inputType = InputType.TYPE_NULL
            setOnQueryTextFocusChangeListener { _, b ->
                if (b) {
                    val direction = TrainTopFragmentDirections.goToSearchResult(Destination.TRAIN)
                    this@TrainTopFragment.findNavController().navigate(direction)
                }
            }
        }

        // throttleFirst passes the first tap and drops any tap within the next 1000 ms: taps at 0,
        // 400 and 1200 ms let through 0 and 1200.
        RxView.clicks(_binding.searchTimetable)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(ScheduleProvider.ui())
                .subscribeBy(
                        onNext = {
                            try {
                                // After navigating, this fragment is removed from its parent
                                // manager. An IllegalArgumentException, which NavController throws
                                // when the action is unknown from the current destination, is
                                // swallowed so a stale tap does nothing.
                                this@TrainTopFragment.findNavController().navigate(R.id.go_to_timetable_search)
                                parentFragmentManager?.beginTransaction()?.run {
                                    remove(this@TrainTopFragment)
                                    commit()
                                }
                            } catch (e: IllegalArgumentException) {
                            }
                        },
                        onError = { }
                )
                .addTo(_compositeDisposable)

        // The presenter is told first, whatever the permission outcome. With fine and coarse
        // permission and location enabled, this navigates and returns. With fine permission but
        // either check failing, it falls through to the settings dialog.
        _binding.btnGeoSearch.setOnClickListener {
            _presenter.onSelectNearSearchTab()
            if (PermissionUtil.isGranted(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )
            ) {
                if (PermissionUtil.isGranted(
                                requireActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        && _geoUtils.isLocationEnabled()
                ) {
                    this@TrainTopFragment.findNavController().navigate(R.id.go_to_near_by_search)
                    return@setOnClickListener
                }
            } else {
                // Without fine permission the system asks for it; the launcher handles the answer.
                _requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                return@setOnClickListener
            }

            AlertDialog.Builder(requireContext(),R.style.AlertDialogTheme)
                    .setMessage(R.string.show_setting_message)
                    .setPositiveButton(R.string.btn_ok) { _: DialogInterface, _: Int ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Opens this app's details page in system settings, where the user can
                        // grant location access.
                        val uri = Uri.parse("package:jp.co.peltara.tokkapp")
                        intent.data = uri
                        startActivity(intent)
                    }
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_cancel, null)
                    .show()
        }
    }

    /*******************************************************************************************
     * event proc
     *******************************************************************************************/
    fun onShownFragment() {
        // Passes the currently selected tab index so the presenter knows which tab is showing.
        _presenter.onShownFragment(_binding.tabLayout.selectedTabPosition)
    }

    fun refresh() {
        // Delegates to the presenter's handling of a repeated tap on this screen's tab.
        _presenter.onReTouchTab()
    }

    /*******************************************************************************************
     * lifecycle
     *******************************************************************************************/

    override fun onDestroyView() {
        super.onDestroyView()
        // The click subscription holds the current view, so it is released with that view.
        _compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears again in case subscriptions remain; clearing an empty composite does nothing.
        _compositeDisposable.clear()
    }

    /**
     * 自画面を親のviewgroupから除去する
     */
    fun removeTrainTop() {
        // Performs the same removal transaction as the timetable button handler, without
        // navigating.
        parentFragmentManager?.beginTransaction()?.run {
            remove(this@TrainTopFragment)
            commit()
        }
    }
}
