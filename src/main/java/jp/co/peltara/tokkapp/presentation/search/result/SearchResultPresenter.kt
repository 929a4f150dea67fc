/*
 * Defines what a search-result screen's presenter must provide: search results and history as
 * LiveData lists, plus handlers for text input, candidate clicks and station or bus stop
 * selection, each paired with a Destination. Selection handlers pass the next step to a
 * caller-supplied next callback. For stations and bus stops, that callback receives line
 * directions or poles, which go back in through onSelectLineDirection or onSelectPole.
 */
package jp.co.peltara.tokkapp.presentation.search.result

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.SearchResultItem

interface SearchResultPresenter : LifecycleObserver {
    val searchResultItem: LiveData<List<SearchResultItem>>

    val historyItem: LiveData<List<SearchResultItem>>

    /**
     * The query may be null, so implementations must handle the screen opening with no search
     * text.
     */
    fun onShownFragment(query: String?, destination: Destination)

    fun inputSearchText(query: String, destination: Destination)

    fun onClickClose(value: StopModel, destination: Destination)

    fun onClickCandidate(value: StopModel, destination: Destination)

    fun onSelectStation(
        station: StationModel,
        destination: Destination,
        next: (List<LineDirectionModel>) -> Unit
    )

    fun onSelectStationInfo(station: StationModel, next: () -> Unit)

    fun onSelectLineDirection(
        station: StationModel,
        lineDirection: LineDirectionModel,
        destination: Destination,
        next: () -> Unit
    )

    fun onSelectBusStop(busStop: BusStopModel, destination: Destination, next: (List<PoleModel>) -> Unit)

    /**
     * The bus stop is passed again with the pole, so the handler gets both without keeping state
     * from onSelectBusStop.
     */
    fun onSelectPole(
        busStop: BusStopModel,
        pole: PoleModel,
        destination: Destination,
        next: () -> Unit
    )

}
