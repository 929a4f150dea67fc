/*
 * Shows the app settings screen as three lists: a push-notification switch, line switches inside
 * an expandable section, and fixed navigation entries. onViewCreated builds the toolbar, the
 * expandable header and the three RecyclerViews, then observes the fragment-scoped presenter's
 * appSettingItem and splits each emitted list between the notification and line adapters. Switch
 * toggles reach the presenter's updateSetting after the activity-scoped main presenter is
 * notified, and navigation entries open other destinations or activities. The line section opens
 * or closes to follow the notification switch, and the header can toggle it by hand only while
 * that switch is on.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentAppSettingBinding
import jp.co.peltara.tokkapp.item.AppSettingItem
import jp.co.peltara.tokkapp.item.AppSettingItemType
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.presentation.fanship.segment.FanshipSegmentActivity
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.iridge.popinfo.sdk.PopinfoUiUtils

@AndroidEntryPoint(Fragment::class)
class AppSettingFragment : Hilt_AppSettingFragment() {

    /**
     * Runs when the fragment is shown again through show/hide rather than recreated, so
     * onViewCreated does not rerun; the presenter is notified here just as it is on first display.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            _presenter.onShownFragment(requireContext())
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Starts empty and is filled only from the appSettingItem observer, so the list shows nothing
     * until the first emission; the line adapter below works the same way.
     */
    private val notificationSettingAdapter by lazy {
        AppSettingAdapter(emptyList())
    }
    private val lineAdapter by lazy {
        AppSettingAdapter(emptyList())
    }
    /**
     * Five fixed navigation entries in display order; what a click on each type does is decided in
     * setupRecycler.
     */
    private val userSettingAdapter by lazy {
        AppSettingAdapter(listOf(
            AppSettingItem.NormalSetting(AppSettingItemType.MY_STATION_MY_BUS_STOP),
            AppSettingItem.NormalSetting(AppSettingItemType.MY_ROUTE),
            AppSettingItem.NormalSetting(AppSettingItemType.USER_INFORMATION),
            AppSettingItem.NormalSetting(AppSettingItemType.GPS_SEARCH_RANGE),
            AppSettingItem.NormalSetting(AppSettingItemType.FANSHIP_SETTINGS)
        ))
    }

    /**
     * This presenter lives with the fragment, while the main presenter is shared with the hosting
     * activity and any other fragment that asks for it the same way.
     */
    private val _presenter: AppSettingPresenter by viewModels<AppSettingViewModel>()
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAppSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppSettingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the presenter on the fragment lifecycle rather than the view lifecycle, so it
        // keeps receiving events while the view is destroyed.
        lifecycle.addObserver(_presenter)
        // ツールバー
        setupToolbar()
        // レイアウト
        setupLayout()
        setupRecycler()
        _presenter.onShownFragment(requireContext())
        _presenter.apply {
            appSettingItem.observe(viewLifecycleOwner) { list ->
                // push通知設定
                val notificationAppSettingItem = list.filter { it is AppSettingItem.SwitchSetting && it.settingItemType == AppSettingItemType.PUSH_NOTIFICATION }
                notificationSettingAdapter.update(notificationAppSettingItem)
                // 線指定チェック、折りたたみアイコン
                var check = (notificationAppSettingItem.first() as AppSettingItem.SwitchSetting).checked
                if (check) {
                    _binding.expandableIcon.setImageResource(R.drawable.ic_chevron_up_white)
                    _binding.expandableLayout.expand(true)
                } else {
                    _binding.expandableIcon.setImageResource(R.drawable.ic_chevron_white)
                    _binding.expandableLayout.collapse(true)
                }
                // A disabled header ignores clicks, so the listener from setupLayout cannot reopen
                // the line section while notifications are off.
                _binding.expandableHeader.isEnabled = check
                // 線指定
                val lineAppSettingItem = list.filter {
                    // Keeps only the three line switches, in the order the presenter emitted them;
                    // other switch types are dropped.
                    it is AppSettingItem.SwitchSetting && (it.settingItemType == AppSettingItemType.KOBE_LINE || it.settingItemType == AppSettingItemType.TAKARAZUKA_LINE || it.settingItemType == AppSettingItemType.KYOTO_LINE)
                }
                lineAdapter.update(lineAppSettingItem)
                _mainPresenter.onChildFragmentViewCreated()
            }
        }
    }

    /**
     * ツールバー
     */
    private fun setupToolbar() {
        _binding.toolbar.apply {
            onClickBack {
                findNavController().navigate(
                    R.id.navigation_menu_top
                )
            }
        }
    }

    /**
     * リサイクラー
     */
    private fun setupRecycler() {

        _binding.notificationSettingRecycler.apply {
            // 各設定OFF・ON
            notificationSettingAdapter.onSelectAppSetting { item, checked ->
                _mainPresenter.onChildFragmentOnCrate()
                // The main presenter is notified before the setting is passed to updateSetting;
                // the line switches below use the same order.
                _presenter.updateSetting(requireContext(), item, checked)
            }
            adapter = notificationSettingAdapter
            layoutManager = LinearLayoutManager(this@AppSettingFragment.context)
        }

        // 線指定
        _binding.lineRecycler.apply {
            // 各設定OFF・ON
            lineAdapter.onSelectAppSetting { item, checked ->
                _mainPresenter.onChildFragmentOnCrate()
                _presenter.updateSetting(requireContext(), item, checked)
            }
            adapter = lineAdapter
            layoutManager = LinearLayoutManager(this@AppSettingFragment.context)
        }

        _binding.userSettingRecycler.apply {
            layoutManager = LinearLayoutManager(this@AppSettingFragment.context)
        }

        // Entries here are navigation items, and the when dispatches on their type; types not
        // listed do nothing. My stop and my route report the click to the presenter before
        // navigating with a Destination that marks this screen as the origin.
        userSettingAdapter.onSelectAppSetting { item, checked ->
            when(item) {
                AppSettingItemType.MY_STATION_MY_BUS_STOP ->  {
                    _presenter.onClickMyStand()
                    findNavController().navigate(
                        AppSettingFragmentDirections.goToMyStop(Destination.MY_STOP_FROM_APP_SETTING)
                    )
                }
                AppSettingItemType.USER_INFORMATION ->  {
                    startSegmentSettings()
                }
                AppSettingItemType.MY_ROUTE -> {
                    _presenter.onClickMyRoute()
                    findNavController().navigate(
                        AppSettingFragmentDirections.goToMyRoute(Destination.MY_ROUTE_FROM_APP_SETTING)
                    )
                }
                AppSettingItemType.GPS_SEARCH_RANGE -> {
                    findNavController().navigate(
                        R.id.go_to_gps_search_setting
                    )
                }
                AppSettingItemType.FANSHIP_SETTINGS -> {
                    // Opens the settings screen provided by the Popinfo SDK.
                    PopinfoUiUtils.showPopinfoSettings(context)
                }
                else -> {}
            }
        }

        // The adapter is attached only after its click handler has been set.
        _binding.userSettingRecycler.apply {
            this.adapter = userSettingAdapter
        }

    }

    /**
     * レイアウト
     */
    private fun setupLayout() {
        _binding.expandableHeader.let {
            it.setOnClickListener {
                // Toggles from the current state, and the icon changes together with the layout so
                // the chevron direction stays in step with the expansion.
                if (_binding.expandableLayout.isExpanded) {
                    _binding.expandableIcon.setImageResource(R.drawable.ic_chevron_white)
                    _binding.expandableLayout.collapse(true)
                } else {
                    _binding.expandableIcon.setImageResource(R.drawable.ic_chevron_up_white)
                    _binding.expandableLayout.expand(true)
                }
            }
        }
    }

    private fun startSegmentSettings() {
        // Opens the segment screen as a separate activity rather than as a navigation destination.
        val intent = Intent(context, FanshipSegmentActivity::class.java)
        startActivity(intent)
    }
}
