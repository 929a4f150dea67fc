/*
 * Builds MyStationMyBusStopListViewModel instances for Dagger from providers of GetMyStops,
 * RemoveMyStop and EventTracker. The constructor stores the providers. Each get call fetches one
 * value from each provider and passes them to newInstance, so the factory holds no view model
 * state between calls.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetMyStops;
import jp.co.peltara.domain.usecase.RemoveMyStop;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class MyStationMyBusStopListViewModel_Factory implements Factory<MyStationMyBusStopListViewModel> {
  private final Provider<GetMyStops> _getMyStopsProvider;

  private final Provider<RemoveMyStop> _removeMyStopProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  public MyStationMyBusStopListViewModel_Factory(Provider<GetMyStops> _getMyStopsProvider,
      Provider<RemoveMyStop> _removeMyStopProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._getMyStopsProvider = _getMyStopsProvider;
    this._removeMyStopProvider = _removeMyStopProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public MyStationMyBusStopListViewModel get() {
    // The provider values are read in the order the view model constructor expects: stop list use
    // case, removal use case, then tracker.
    return newInstance(_getMyStopsProvider.get(), _removeMyStopProvider.get(), _eventTrackerProvider.get());
  }

  /**
   * Static factory method that wraps the given providers. It does not read any provider, so no
   * dependency is resolved until get is called.
   */
  public static MyStationMyBusStopListViewModel_Factory create(
      Provider<GetMyStops> _getMyStopsProvider, Provider<RemoveMyStop> _removeMyStopProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new MyStationMyBusStopListViewModel_Factory(_getMyStopsProvider, _removeMyStopProvider, _eventTrackerProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved. The get method
   * also routes through here.
   */
  public static MyStationMyBusStopListViewModel newInstance(GetMyStops _getMyStops,
      RemoveMyStop _removeMyStop, EventTracker _eventTracker) {
    return new MyStationMyBusStopListViewModel(_getMyStops, _removeMyStop, _eventTracker);
  }
}
