/*
 * Sets out the presenter contract for the train top screen as a lifecycle observer. It exposes
 * LiveData for the line structure, the bus stop list and refresh signals, and it takes screen
 * events through handler methods. Most handlers receive a next callback, which the implementation
 * invokes to continue, for example to navigate, after its own handling.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.item.BusDirectionsItem

interface TrainTopPresenter : LifecycleObserver {
    val lineStructureItem: LiveData<AllStationModel>
    val refresh: LiveData<Unit>

    fun onShownFragment(selectTab: Int)
    fun onReTouchTab()

    fun onClickMyoukenLift(next: () -> Unit)
    fun onClickHeaderLineImage(next: () -> Unit)
    fun onClickBusOperationInfo(next: () -> Unit)
    fun onClickMyoukenCable(next: () -> Unit)

    fun onSelectNearSearchTab()

    fun onSelectStation(station: StationModel, next: (StationModel) -> Unit)

    val busStopList: LiveData<List<BusStopModel>>
    /**
     * next is given the list of poles that belong to the selected bus stop.
     */
    fun onSelectBusStop(busStop: BusStopModel, next: (List<PoleModel>) -> Unit)
    fun onSelectBusStopPole(busStop: BusStopModel, direction: BusDirectionsItem, next: (BusStopModel, BusDirectionsItem) -> Unit)
}
