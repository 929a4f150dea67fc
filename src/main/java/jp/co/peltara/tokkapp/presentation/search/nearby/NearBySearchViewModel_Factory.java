/*
 * Builds NearBySearchViewModel instances for Dagger. The constructor or create() stores three
 * providers. Each get() takes one value from each provider and passes them to newInstance(), which
 * calls the view model constructor.
 */
package jp.co.peltara.tokkapp.presentation.search.nearby;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetBusStopPoles;
import jp.co.peltara.domain.usecase.SearchNearByStops;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class NearBySearchViewModel_Factory implements Factory<NearBySearchViewModel> {
  private final Provider<SearchNearByStops> _searchNearByStopsProvider;

  private final Provider<GetBusStopPoles> _getBusStopPolesProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  /**
   * Providers are stored as given and are not checked for null.
   */
  public NearBySearchViewModel_Factory(
      Provider<SearchNearByStops> _searchNearByStopsProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._searchNearByStopsProvider = _searchNearByStopsProvider;
    this._getBusStopPolesProvider = _getBusStopPolesProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public NearBySearchViewModel get() {
    // Builds a new view model on every call. The providers are read in constructor order:
    // SearchNearByStops, then GetBusStopPoles, then EventTracker.
    return newInstance(_searchNearByStopsProvider.get(), _getBusStopPolesProvider.get(), _eventTrackerProvider.get());
  }

  public static NearBySearchViewModel_Factory create(
      Provider<SearchNearByStops> _searchNearByStopsProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new NearBySearchViewModel_Factory(_searchNearByStopsProvider, _getBusStopPolesProvider, _eventTrackerProvider);
  }

  /**
   * Builds the view model from ready dependencies without any provider. The argument order must
   * match NearBySearchViewModel's constructor.
   */
  public static NearBySearchViewModel newInstance(SearchNearByStops _searchNearByStops,
      GetBusStopPoles _getBusStopPoles, EventTracker _eventTracker) {
    return new NearBySearchViewModel(_searchNearByStops, _getBusStopPoles, _eventTracker);
  }
}
