/*
 * Builds RegisterMyStopViewModel instances for Dagger from seven providers. The constructor or
 * create() stores the providers. Each get() then takes one value from every provider and passes
 * them to newInstance(), which calls the view model constructor. No other state is held, so one
 * factory can serve any number of get() calls.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetAllBusStop;
import jp.co.peltara.domain.usecase.GetAllStation;
import jp.co.peltara.domain.usecase.GetBusStopPoles;
import jp.co.peltara.domain.usecase.GetLineDirection;
import jp.co.peltara.domain.usecase.RegisterMyStop;
import jp.co.peltara.tokkapp.ext.EventTracker;
import jp.co.peltara.tokkapp.ext.PopinfoSegmentManager;

public final class RegisterMyStopViewModel_Factory implements Factory<RegisterMyStopViewModel> {
  /**
   * Providers are held instead of their values, so dependencies are resolved when each view model
   * is built rather than when the factory is built.
   */
  private final Provider<GetAllStation> _getAllStationProvider;

  private final Provider<GetAllBusStop> _getAllBusStopProvider;

  private final Provider<RegisterMyStop> _registerMyStopProvider;

  private final Provider<GetBusStopPoles> _getBusStopPolesProvider;

  private final Provider<GetLineDirection> _getLineDirectionProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  private final Provider<PopinfoSegmentManager> _segmentManagerProvider;

  /**
   * Stores each provider as given. None is checked for null here, so a null provider would only
   * fail when get() calls it.
   */
  public RegisterMyStopViewModel_Factory(Provider<GetAllStation> _getAllStationProvider,
      Provider<GetAllBusStop> _getAllBusStopProvider,
      Provider<RegisterMyStop> _registerMyStopProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<GetLineDirection> _getLineDirectionProvider,
      Provider<EventTracker> _eventTrackerProvider,
      Provider<PopinfoSegmentManager> _segmentManagerProvider) {
    this._getAllStationProvider = _getAllStationProvider;
    this._getAllBusStopProvider = _getAllBusStopProvider;
    this._registerMyStopProvider = _registerMyStopProvider;
    this._getBusStopPolesProvider = _getBusStopPolesProvider;
    this._getLineDirectionProvider = _getLineDirectionProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
    this._segmentManagerProvider = _segmentManagerProvider;
  }

  @Override
  public RegisterMyStopViewModel get() {
    return newInstance(_getAllStationProvider.get(), _getAllBusStopProvider.get(), _registerMyStopProvider.get(), _getBusStopPolesProvider.get(), _getLineDirectionProvider.get(), _eventTrackerProvider.get(), _segmentManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static RegisterMyStopViewModel_Factory create(
      Provider<GetAllStation> _getAllStationProvider,
      Provider<GetAllBusStop> _getAllBusStopProvider,
      Provider<RegisterMyStop> _registerMyStopProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<GetLineDirection> _getLineDirectionProvider,
      Provider<EventTracker> _eventTrackerProvider,
      Provider<PopinfoSegmentManager> _segmentManagerProvider) {
    return new RegisterMyStopViewModel_Factory(_getAllStationProvider, _getAllBusStopProvider, _registerMyStopProvider, _getBusStopPolesProvider, _getLineDirectionProvider, _eventTrackerProvider, _segmentManagerProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers. The argument
   * order follows RegisterMyStopViewModel's constructor, which get() also relies on.
   */
  public static RegisterMyStopViewModel newInstance(GetAllStation _getAllStation,
      GetAllBusStop _getAllBusStop, RegisterMyStop _registerMyStop, GetBusStopPoles _getBusStopPoles,
      GetLineDirection _getLineDirection, EventTracker _eventTracker,
      PopinfoSegmentManager _segmentManager) {
    return new RegisterMyStopViewModel(_getAllStation, _getAllBusStop, _registerMyStop, _getBusStopPoles, _getLineDirection, _eventTracker, _segmentManager);
  }
}
