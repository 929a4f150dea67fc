/*
 * Defines the contract for the nearby search screen's logic. It observes the lifecycle and
 * publishes search results as LiveData. Each selection handler reports its outcome through a
 * callback passed in by the caller.
 */
package jp.co.peltara.tokkapp.presentation.search.nearby

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.SearchResultItem

interface NearBySearchPresenter : LifecycleObserver {
  val searchResultItem: LiveData<List<SearchResultItem>>

  /**
   * The callback receives the poles found for the selected bus stop.
   */
  fun onSelectBusStop(busStop: BusStopModel, next: (List<PoleModel>) -> Unit)

  fun onSelectBusStopPole(
    busStop: BusStopModel, direction: BusDirectionsItem,
    next: (BusStopModel, BusDirectionsItem) -> Unit
  )

  fun onSelectStation(station: StationModel, next: (StationModel) -> Unit)

  fun onShownFragment()
}
