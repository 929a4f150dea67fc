/*
 * Builds SearchResultViewModel instances for Dagger from ten providers, from GetSearchHistory
 * through PopinfoSegmentManager. The constructor or create() stores the providers. Each get() then
 * takes one value from every provider and passes them to newInstance(), which calls the view model
 * constructor. The factory keeps no other state, so repeated get() calls do not affect each other.
 */
package jp.co.peltara.tokkapp.presentation.search.result;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetBusStopPoles;
import jp.co.peltara.domain.usecase.GetLineDirection;
import jp.co.peltara.domain.usecase.GetSearchHistory;
import jp.co.peltara.domain.usecase.RegisterMyStop;
import jp.co.peltara.domain.usecase.RemoveSearchHistory;
import jp.co.peltara.domain.usecase.SaveSearchHistory;
import jp.co.peltara.domain.usecase.SearchRouteStops;
import jp.co.peltara.domain.usecase.SearchStops;
import jp.co.peltara.tokkapp.ext.EventTracker;
import jp.co.peltara.tokkapp.ext.PopinfoSegmentManager;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  /**
   * There is one provider per constructor argument of SearchResultViewModel, declared in the same
   * order in which get() reads them.
   */
  private final Provider<GetSearchHistory> _getSearchHistoryProvider;

  private final Provider<SearchStops> _searchStopsProvider;

  private final Provider<SaveSearchHistory> _saveSearchHistoryProvider;

  private final Provider<RemoveSearchHistory> _removeSearchHistoryProvider;

  private final Provider<RegisterMyStop> _registerMyStopProvider;

  private final Provider<GetBusStopPoles> _getBusStopPolesProvider;

  private final Provider<GetLineDirection> _getLineDirectionProvider;

  private final Provider<SearchRouteStops> _searchRouteStopsProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  private final Provider<PopinfoSegmentManager> _segmentManagerProvider;

  /**
   * Stores each provider as given. A null provider is not rejected here and would only fail when
   * get() calls it.
   */
  public SearchResultViewModel_Factory(Provider<GetSearchHistory> _getSearchHistoryProvider,
      Provider<SearchStops> _searchStopsProvider,
      Provider<SaveSearchHistory> _saveSearchHistoryProvider,
      Provider<RemoveSearchHistory> _removeSearchHistoryProvider,
      Provider<RegisterMyStop> _registerMyStopProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<GetLineDirection> _getLineDirectionProvider,
      Provider<SearchRouteStops> _searchRouteStopsProvider,
      Provider<EventTracker> _eventTrackerProvider,
      Provider<PopinfoSegmentManager> _segmentManagerProvider) {
    this._getSearchHistoryProvider = _getSearchHistoryProvider;
    this._searchStopsProvider = _searchStopsProvider;
    this._saveSearchHistoryProvider = _saveSearchHistoryProvider;
    this._removeSearchHistoryProvider = _removeSearchHistoryProvider;
    this._registerMyStopProvider = _registerMyStopProvider;
    this._getBusStopPolesProvider = _getBusStopPolesProvider;
    this._getLineDirectionProvider = _getLineDirectionProvider;
    this._searchRouteStopsProvider = _searchRouteStopsProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
    this._segmentManagerProvider = _segmentManagerProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // Each call reads every provider once, in field order, and returns a new view model. Whether
    // two view models share a use case instance depends on the scoping behind each provider.
    return newInstance(_getSearchHistoryProvider.get(), _searchStopsProvider.get(), _saveSearchHistoryProvider.get(), _removeSearchHistoryProvider.get(), _registerMyStopProvider.get(), _getBusStopPolesProvider.get(), _getLineDirectionProvider.get(), _searchRouteStopsProvider.get(), _eventTrackerProvider.get(), _segmentManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static SearchResultViewModel_Factory create(
      Provider<GetSearchHistory> _getSearchHistoryProvider,
      Provider<SearchStops> _searchStopsProvider,
      Provider<SaveSearchHistory> _saveSearchHistoryProvider,
      Provider<RemoveSearchHistory> _removeSearchHistoryProvider,
      Provider<RegisterMyStop> _registerMyStopProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<GetLineDirection> _getLineDirectionProvider,
      Provider<SearchRouteStops> _searchRouteStopsProvider,
      Provider<EventTracker> _eventTrackerProvider,
      Provider<PopinfoSegmentManager> _segmentManagerProvider) {
    return new SearchResultViewModel_Factory(_getSearchHistoryProvider, _searchStopsProvider, _saveSearchHistoryProvider, _removeSearchHistoryProvider, _registerMyStopProvider, _getBusStopPolesProvider, _getLineDirectionProvider, _searchRouteStopsProvider, _eventTrackerProvider, _segmentManagerProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers. The argument
   * order mirrors SearchResultViewModel's constructor. Because all ten parameter types differ,
   * swapping two arguments fails to compile instead of passing a dependency to the wrong slot.
   */
  public static SearchResultViewModel newInstance(GetSearchHistory _getSearchHistory,
      SearchStops _searchStops, SaveSearchHistory _saveSearchHistory,
      RemoveSearchHistory _removeSearchHistory, RegisterMyStop _registerMyStop,
      GetBusStopPoles _getBusStopPoles, GetLineDirection _getLineDirection,
      SearchRouteStops _searchRouteStops, EventTracker _eventTracker,
      PopinfoSegmentManager _segmentManager) {
    return new SearchResultViewModel(_getSearchHistory, _searchStops, _saveSearchHistory, _removeSearchHistory, _registerMyStop, _getBusStopPoles, _getLineDirection, _searchRouteStops, _eventTracker, _segmentManager);
  }
}
