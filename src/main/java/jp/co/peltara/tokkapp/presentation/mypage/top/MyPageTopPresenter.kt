/*
 * Declares the contract between the my-page top screen and its presenter. User actions come in as
 * onClick, onSelect and onChange calls, and screen data goes back out as LiveData lists of
 * notices, routes, stops, photos and info items. Because the interface extends LifecycleObserver,
 * an implementation can be added to a lifecycle and react to its events. Selection methods that
 * need to return data do so through a next callback rather than a return value, so each caller
 * passes the code that updates its view.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.model.InfoModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.item.MyRouteItem
import jp.co.peltara.tokkapp.item.MyStopInformationItem
import jp.co.peltara.tokkapp.item.PhotoItem

interface MyPageTopPresenter : LifecycleObserver {

    companion object {
        const val TAB_STATION = 0
        const val TAB_BUS_STOP = 1
    }

    fun onReload()

    fun onClickAddMyRoute()

    fun onClickMyRoute()
    fun onClickMyRouteExchange()
    fun onClickAddMyStand()

    fun onClickCallTaxi()
    fun onClickTaxi()

    fun onClickBusTimeTable()

    fun onClickBusSuspensionInfo()
    fun onClickTrainInfo()

    fun onClickTaxiApp()
    fun onClickTaxiInfo()

    fun onClickHoliday()
    fun onClickWeekday()
    fun onClickInfo()

    fun onShowArrivalTimeDialog()
    fun onShowTimeTableDialog()

    fun onClickMyBusStop_Edit()

    fun onClickMyBusStop_AddBusStop()

    fun onClickMyBusStop_AddStation()


    fun onClickTimetableWeekSelection()
    /**
     * This next callback takes no arguments, so it only signals that the action is done and
     * returns no data.
     */
    fun onClickMorePhotoPeltara(next: () -> Unit)
    fun onClickMyStation_Edit()
    fun onClickMyStation_AddBusStop()
    fun onClickMyStation_AddStation()

    /**
     * Returns the station's line and direction candidates through next rather than as a return
     * value, so the implementation decides when the list is delivered.
     */
    fun onSelectLine(station: StationModel, next: (List<LineDirectionModel>) -> Unit)

    fun onSelectDirection(station: StationModel, next: (List<LineDirectionModel>) -> Unit)

    /**
     * Where onSelectLine and onSelectDirection yield candidate lists, this yields the
     * StationInformationModel for the station after its line or direction changes.
     */
    fun onChangeLineDirection(station: StationModel, next: (StationInformationModel) -> Unit)

    fun onSelectPole(busStopModel: BusStopModel, next: (List<PoleModel>) -> Unit)

    /**
     * This mirrors onChangeLineDirection for bus stops and yields BusStopInformationModel after
     * the pole changes.
     */
    fun onChangePole(busStopModel: BusStopModel, next: (BusStopInformationModel) -> Unit)

    fun onChangeTab(selectedTab: MyPageTopFragment.MyPageTopTab)

    /**
     * These are exposed as read-only LiveData, so observers can watch them but cannot set them
     * through this interface.
     */
    val operationInfoItem: LiveData<List<CmsInfoModel>>
    val emergencyInfoItem: LiveData<List<CmsInfoModel>>

    val myRouteItem: LiveData<List<MyRouteItem>>
    val myStopInformationItem: LiveData<List<MyStopInformationItem>>

    val photoItem: LiveData<List<PhotoItem>>

    val infoItem: LiveData<List<InfoModel>>
}
