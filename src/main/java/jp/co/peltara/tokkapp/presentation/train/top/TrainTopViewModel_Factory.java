/*
 * Builds TrainTopViewModel instances for Dagger from four providers: the station loader, the
 * bus-stop loader, the bus-stop-pole loader and the event tracker. get() asks each provider for a
 * value on every call and forwards the values to newInstance. The static create wraps providers
 * into a factory, and newInstance constructs the view model directly from dependencies the caller
 * has already resolved.
 */
package jp.co.peltara.tokkapp.presentation.train.top;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetAllBusStop;
import jp.co.peltara.domain.usecase.GetAllStation;
import jp.co.peltara.domain.usecase.GetBusStopPoles;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class TrainTopViewModel_Factory implements Factory<TrainTopViewModel> {
  private final Provider<GetAllStation> getAllStationProvider;

  private final Provider<GetAllBusStop> getAllBusStopProvider;

  private final Provider<GetBusStopPoles> getBusStopPolesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TrainTopViewModel_Factory(Provider<GetAllStation> getAllStationProvider,
      Provider<GetAllBusStop> getAllBusStopProvider,
      Provider<GetBusStopPoles> getBusStopPolesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.getAllStationProvider = getAllStationProvider;
    this.getAllBusStopProvider = getAllBusStopProvider;
    this.getBusStopPolesProvider = getBusStopPolesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TrainTopViewModel get() {
    // Each provider is queried per call, so any sharing between instances depends on the
    // providers' scoping. The argument order follows the TrainTopViewModel constructor and must
    // change with it.
    return newInstance(getAllStationProvider.get(), getAllBusStopProvider.get(), getBusStopPolesProvider.get(), eventTrackerProvider.get());
  }

  public static TrainTopViewModel_Factory create(
      Provider<GetAllStation> getAllStationProvider,
      Provider<GetAllBusStop> getAllBusStopProvider,
      Provider<GetBusStopPoles> getBusStopPolesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new TrainTopViewModel_Factory(getAllStationProvider, getAllBusStopProvider, getBusStopPolesProvider, eventTrackerProvider);
  }

  /**
   * No providers are involved here; get() funnels through this method so both paths build the
   * object identically.
   */
  public static TrainTopViewModel newInstance(GetAllStation getAllStation,
      GetAllBusStop getAllBusStop, GetBusStopPoles getBusStopPoles, EventTracker eventTracker) {
    return new TrainTopViewModel(getAllStation, getAllBusStop, getBusStopPoles, eventTracker);
  }
}
