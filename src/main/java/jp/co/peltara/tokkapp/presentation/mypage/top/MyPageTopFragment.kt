package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.fragment.app.Fragment
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import jp.co.peltara.domain.model.InfoType
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMypageTopBinding
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.MyRouteItem
import jp.co.peltara.tokkapp.item.MyStopInformationItem
import jp.co.peltara.tokkapp.item.PhotoViewType
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.PopinfoUtilsAsync
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback

@AndroidEntryPoint(Fragment::class)
class MyPageTopFragment : Hilt_MyPageTopFragment() {
    private var currentSelectedTab = MyPageTopTab.STATION
    private val presenter: MyPageTopPresenter by viewModels<MyPageTopViewModel>()
    internal val _presenter get() = presenter
    private val mainPresenter: MainPresenter by activityViewModels<MainViewModel>()
    internal lateinit var _binding: FragmentMypageTopBinding
    internal val _startPhotoPeltara = this::onClickPhotoPeltara
    internal val photoAdapter: PhotoWidgetAdapter by lazy {
        PhotoWidgetAdapter()
    }
    internal val _stationAdapter: StationWidgetAdapter by lazy {
        StationAdapterCreator(this)()
    }
    private val _routeAdapter: RouteWidgetAdapter by lazy {
        RouteAdapterCreator(this)()
    }
    private var currentSelectStation = 0
    private var currentSelectBus = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageTopBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PopinfoUtilsAsync.getUnreadMessagesCount(
                requireContext(),
                object : PopinfoAsyncCallback<Int>() {
                    override fun onResponse(response: Int?) {
                        _binding.toolbar.updateNotification(response == 0)
                    }
                })
            presenter.onReload()
            val args by navArgs<MyPageTopFragmentArgs>()
            when (args.destination) {
                Destination.MY_HOME_FROM_STATION_ADD -> {
                    updateTabUI(MyPageTopTab.STATION)
                    val items = (presenter.myStopInformationItem.value ?: emptyList())
                        .filterIsInstance<MyStopInformationItem.StationInformationItem>()
                        .plus(MyStopInformationItem.StationEditItem)
                    _stationAdapter.update(items)
                    _binding.stationPager.setCurrentItem(_stationAdapter.count - 1, false)
                }

                Destination.MY_HOME_FROM_BUS_ADD -> {
                    updateTabUI(MyPageTopTab.BUS)
                    val items = (presenter.myStopInformationItem.value ?: emptyList())
                        .filterIsInstance<MyStopInformationItem.BusStopInformationItem>()
                        .plus(MyStopInformationItem.BusEditItem)
                    _stationAdapter.update(items)
                    _binding.stationPager.setCurrentItem(_stationAdapter.count - 1, false)
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(presenter)
        _binding.infoTicker.setOnTextClickListener(object : TickerView.OnTextClickListener {
            override fun onTextClick() {
                onClickInfoTicker(_binding.infoTicker.currentItemIndex)
            }
        })
        _binding.icTicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickInfoTicker(_binding.infoTicker.currentItemIndex)
            }
        })
        _binding.emergencyTicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickEmergencyTicker()
            }
        })
        _binding.emergencyIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickEmergencyTicker()
            }
        })
        _binding.emergencyIcTicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickEmergencyTicker()
            }
        })
        _binding.operationTicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickOperationTicker()
            }
        })
        _binding.operationIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickOperationTicker()
            }
        })
        _binding.operationIcTicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onClickOperationTicker()
            }
        })

        _binding.stationPager.adapter = _stationAdapter
        _binding.routePager.adapter = _routeAdapter
        _binding.photoRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        _binding.photoRecycler.adapter = photoAdapter
        photoAdapter.setOnClickPhotoItem {
            when (it.type) {
                PhotoViewType.IMAGE, PhotoViewType.VIDEO, PhotoViewType.CAROUSEL_ALBUM -> {
                    findNavController().navigate(
                        MyPageTopFragmentDirections.startPhotoPeltaraDetail(
                            it,
                            Destination.HOME
                        )
                    )
                }

                PhotoViewType.ADD -> {
                    presenter.onClickMorePhotoPeltara(_startPhotoPeltara)
                }

                else -> {}
            }
        }

        _binding.toolbar.onClickNotification {
            PopinfoUiUtils.showPopinfoList(requireContext())
        }
        _binding.toolbar.onClickReload {
            presenter.onReload()
        }

        _binding.stationTab.setOnClickListener {
            rememberCurrentPage()
            updateTabUI(MyPageTopTab.STATION)
            val items = (presenter.myStopInformationItem.value ?: emptyList())
                .filterIsInstance<MyStopInformationItem.StationInformationItem>()
                .plus(MyStopInformationItem.StationEditItem)
            _stationAdapter.update(items)
            _binding.stationPager.setCurrentItem(currentSelectStation, false)
        }
        _binding.busTab.setOnClickListener {
            rememberCurrentPage()
            updateTabUI(MyPageTopTab.BUS)
            val items = (presenter.myStopInformationItem.value ?: emptyList())
                .filterIsInstance<MyStopInformationItem.BusStopInformationItem>()
                .plus(MyStopInformationItem.BusEditItem)
            _stationAdapter.update(items)
            _binding.stationPager.setCurrentItem(currentSelectBus, false)
        }

        observePresenter()
    }

    override fun onResume() {
        super.onResume()
        PopinfoUtilsAsync.getUnreadMessagesCount(
            requireContext(),
            object : PopinfoAsyncCallback<Int>() {
                override fun onResponse(response: Int?) {
                    _binding.toolbar.updateNotification(response == 0)
                }
            })
    }

    /** Keeps the pager's page under the tab shown now, so switching back to it returns there. */
    private fun rememberCurrentPage() {
        if (currentSelectedTab == MyPageTopTab.BUS) currentSelectBus = _binding.stationPager.currentItem
        else currentSelectStation = _binding.stationPager.currentItem
    }

    private fun updateTabUI(selectedTab: MyPageTopTab) {
        presenter.onChangeTab(selectedTab)
        currentSelectedTab = selectedTab
        when (selectedTab) {
            MyPageTopTab.BUS -> {
                _binding.busTabBackground.setImageResource(R.drawable.tab_bg_bus)
                _binding.busTabTitle.setTextColor(requireContext().getColor(R.color.white))
                _binding.stationTabBackground.setImageResource(R.drawable.tab_bg_not_select)
                _binding.stationTabTitle.setTextColor(requireContext().getColor(R.color.lightGray))
            }

            MyPageTopTab.STATION -> {
                _binding.stationTabBackground.setImageResource(R.drawable.tab_bg_select)
                _binding.stationTabTitle.setTextColor(requireContext().getColor(R.color.white))
                _binding.busTabBackground.setImageResource(R.drawable.tab_bg_not_select)
                _binding.busTabTitle.setTextColor(requireContext().getColor(R.color.lightGray))
            }
        }
    }

    private fun observePresenter() {
        presenter.photoItem.observe(viewLifecycleOwner, PhotoListObserver(this))
        presenter.myStopInformationItem.observe(viewLifecycleOwner, object : Observer<List<MyStopInformationItem>> {
            override fun onChanged(value: List<MyStopInformationItem>) {
                val stationItems=value.filterIsInstance<MyStopInformationItem.StationInformationItem>()
                val busItems=value.filterIsInstance<MyStopInformationItem.BusStopInformationItem>()
                _stationAdapter.enableStationAdd = stationItems.size<3
                _stationAdapter.enableBusAdd = busItems.size<3
                if (value.isEmpty()){
                    _binding.tab.isVisible=false
                    _stationAdapter.update(listOf(MyStopInformationItem.AddItem))
                } else if (stationItems.isEmpty()){
                    _binding.tab.isVisible=false
                    _stationAdapter.update(busItems + listOf(MyStopInformationItem.BusEditItem))
                } else if (busItems.isEmpty()){
                    _binding.tab.isVisible=false
                    _stationAdapter.update(stationItems + listOf(MyStopInformationItem.StationEditItem))
                } else {
                    _binding.tab.isVisible=true
                    when (currentSelectedTab) {
                        MyPageTopTab.STATION -> {
                            _stationAdapter.update(stationItems + listOf(MyStopInformationItem.StationEditItem))
                        }

                        MyPageTopTab.BUS -> {
                            _stationAdapter.update(busItems + listOf(MyStopInformationItem.BusEditItem))
                        }
                    }
                }
            }
        })
        presenter.myRouteItem.observe(viewLifecycleOwner, object : Observer<List<MyRouteItem>> {
            override fun onChanged(value: List<MyRouteItem>) {
                _routeAdapter.update(value)
            }
        })

        mainPresenter.bottomTab.observe(viewLifecycleOwner, object : Observer<MenuItem> {
            override fun onChanged(tab: MenuItem) {
            }
        })
        presenter.infoItem.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                _binding.infoTickerContainer.isVisible = false
            } else {
                _binding.infoTickerContainer.isVisible = true
                val alertInfoItems = it.filter { it.type == InfoType.ALERT }
                val operationInfoItems = it.filter { it.type == InfoType.OPERATION }
                val isAlert = alertInfoItems.isNotEmpty() or operationInfoItems.isNotEmpty()
                if (isAlert) {
                    _binding.infoTickerContainer.setBackgroundColor(
                        getColor(
                            requireContext(),
                            R.color.color_alert
                        )
                    )
                    _binding.icTicker.setImageResource(R.drawable.myhankyu_ic_arrow_red)
                } else {
                    _binding.infoTickerContainer.setBackgroundColor(
                        getColor(
                            requireContext(),
                            R.color.demiWhite
                        )
                    )
                    _binding.icTicker.setImageResource(R.drawable.myhankyu_ic_ticker_arrow)
                }
                val sortedInfo = if (isAlert) {
                    listOf(
                        operationInfoItems, alertInfoItems
                    ).flatten()
                } else {
                    it.filter { info ->
                        info.type == InfoType.NORMAL
                    }
                }
                _binding.infoTicker.setTickerItems(sortedInfo.map { infoModel ->
                    val textColor = when (infoModel.type) {
                        InfoType.ALERT -> getColor(requireContext(), R.color.color_red)
                        InfoType.OPERATION -> getColor(requireContext(), R.color.color_red)
                        else -> getColor(requireContext(), R.color.demiBlack)
                    }
                    TickerView.TickerItem(
                        infoModel.text,
                        String.format("#%06X", 0xFFFFFF and textColor),
                        infoModel.url
                    )
                })
                _binding.infoTicker.startScroll()
            }
        }
        presenter.emergencyInfoItem.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                _binding.emergencyTickerContainer.isVisible = false
            } else {
                _binding.emergencyTickerContainer.isVisible = true
                if (it[0].text.isNullOrBlank()) {
                    _binding.emergencyTicker.text = "ご案内がございます"
                } else {
                    _binding.emergencyTicker.text = it[0].text
                }
                _binding.emergencyTicker.setTypeface(_binding.emergencyTicker.typeface, Typeface.BOLD)
                _binding.emergencyIcTicker.setImageResource(R.drawable.myhankyu_ic_ticker_arrow_red2)
            }
        }
        presenter.operationInfoItem.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                _binding.operationTickerContainer.isVisible = false
            } else {
                _binding.operationTickerContainer.isVisible = true
                if (it[0].text.isNullOrBlank()) {
                    _binding.operationTicker.text = "お知らせがございます"
                } else {
                    _binding.operationTicker.text = it[0].text
                }
                _binding.operationTicker.setTypeface(_binding.operationTicker.typeface, Typeface.BOLD)
                _binding.operationIcTicker.setImageResource(R.drawable.myhankyu_ic_ticker_arrow_red2)
            }
        }
    }

    private fun onClickPhotoPeltara() {
        findNavController().navigate(R.id.navigation_photo_peltara)
    }

    fun refresh() {
        _binding.myPageScroll.smoothScrollTo(0, 0)
        presenter.onReload()
        PopinfoUtilsAsync.getUnreadMessagesCount(
            requireContext(),
            object : PopinfoAsyncCallback<Int>() {
                override fun onResponse(response: Int?) {
                    _binding.toolbar.updateNotification(response == 0)
                }
            })
    }

    private fun onClickInfoTicker(itemIndex: Int) {
        val info = presenter.infoItem.value ?: return
        val alertInfoItems = info.filter { it.type == InfoType.ALERT }
        val operationInfoItems = info.filter { it.type == InfoType.OPERATION }
        val sortedInfo =
            if (alertInfoItems.isNotEmpty() or operationInfoItems.isNotEmpty()) {
                listOf(
                    operationInfoItems, alertInfoItems
                ).flatten()
            } else {
                info.filter { InfoType.NORMAL == it.type }
            }
        val infoModel = sortedInfo.getOrNull(itemIndex) ?: return
        presenter.onClickInfo()
        when (infoModel.type) {
            InfoType.ALERT -> findNavController().navigate(
                MyPageTopFragmentDirections.goToInformation(
                    infoModel.url,
                    "お知らせ"
                )
            )

            InfoType.OPERATION -> findNavController().navigate(MyPageTopFragmentDirections.goToOperationInfo())
            InfoType.NORMAL -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(infoModel.url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    private fun onClickEmergencyTicker() {
        val emergencyItems = presenter.emergencyInfoItem.value ?: return
        val emergency = emergencyItems[0]
        findNavController().navigate(
            MyPageTopFragmentDirections.goToInformation(
                emergency.url
            )
        )
    }

    private fun onClickOperationTicker() {
        val operationItems = presenter.operationInfoItem.value ?: return
        val operation = operationItems[0]
        findNavController().navigate(
            MyPageTopFragmentDirections.goToInformation(
                operation.url
            )
        )
    }

    enum class MyPageTopTab {
        STATION,
        BUS
    }
}
