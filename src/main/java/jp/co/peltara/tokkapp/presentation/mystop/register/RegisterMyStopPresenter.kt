/*
 * Declares the presenter contract for registering a stop: a LifecycleObserver that exposes bus
 * stops and line structure as LiveData and reports the results of selections through callbacks.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.item.Destination

interface RegisterMyStopPresenter : LifecycleObserver {

    fun onShownFragment()
    fun onShownFragment(position: Int)

    val busStopList: LiveData<List<BusStopModel>>
    /**
     * Results come back through the callback rather than as a return value, and this callback
     * receives a list of PoleModel.
     */
    fun onSelectBusStop(
        busStop: BusStopModel,
        callback: (List<PoleModel>) -> Unit
    )
    fun onSelectPole(
        busStop: BusStopModel,
        selectedPole: PoleModel,
        destination: Destination,
        callback: () -> Unit
    )

    val lineStructureItem: LiveData<AllStationModel>
    /**
     * lineId is nullable, so a station can be selected without a line.
     */
    fun onSelectStation(
        station: StationModel,
        lineId: Int?,
        callback: (List<LineDirectionModel>) -> Unit
    )
    fun onSelectLineDirection(
        station: StationModel,
        lineDirection: LineDirectionModel,
        destination: Destination,
        callback: () -> Unit
    )

    /**
     * searchResult is nullable, so implementations have to handle a search that yields no stop.
     */
    fun onReceiveSearchResult(
        searchResult: StopModel?,
        callback: () -> Unit
    )
    fun onSelectStops(
        stops: StopModel,
        callback: () -> Unit
    )
}
