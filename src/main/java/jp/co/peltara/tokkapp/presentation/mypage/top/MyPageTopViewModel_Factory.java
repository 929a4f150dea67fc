/*
 * Builds MyPageTopViewModel for Dagger from ten providers: nine use cases and an EventTracker. The
 * constructor and the static create only store the providers, and no provider is asked for a value
 * at that point. Each call to get pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor. The same argument order runs through the
 * fields, both constructors, get and newInstance.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetBusStopPoles;
import jp.co.peltara.domain.usecase.GetEmergencyInformation;
import jp.co.peltara.domain.usecase.GetInformation;
import jp.co.peltara.domain.usecase.GetLineDirection;
import jp.co.peltara.domain.usecase.GetMyRoute;
import jp.co.peltara.domain.usecase.GetMyStops;
import jp.co.peltara.domain.usecase.GetOperationInformation;
import jp.co.peltara.domain.usecase.GetStopInformation;
import jp.co.peltara.domain.usecase.LoadMyPhoto;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class MyPageTopViewModel_Factory implements Factory<MyPageTopViewModel> {
  private final Provider<LoadMyPhoto> _loadMyPhotoProvider;

  private final Provider<GetMyStops> _getMyStopsProvider;

  private final Provider<GetStopInformation> _getStopInfoProvider;

  private final Provider<GetLineDirection> _getLineDirectionProvider;

  private final Provider<GetBusStopPoles> _getBusStopPolesProvider;

  private final Provider<GetMyRoute> _getMyRouteProvider;

  private final Provider<GetInformation> _getInformationProvider;

  private final Provider<GetEmergencyInformation> _getEmergencyInformationProvider;

  private final Provider<GetOperationInformation> _getOperationInformationProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  /**
   * Stores the providers unchanged. Their order must match create and the view model constructor.
   */
  public MyPageTopViewModel_Factory(Provider<LoadMyPhoto> _loadMyPhotoProvider,
      Provider<GetMyStops> _getMyStopsProvider, Provider<GetStopInformation> _getStopInfoProvider,
      Provider<GetLineDirection> _getLineDirectionProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<GetMyRoute> _getMyRouteProvider, Provider<GetInformation> _getInformationProvider,
      Provider<GetEmergencyInformation> _getEmergencyInformationProvider,
      Provider<GetOperationInformation> _getOperationInformationProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._loadMyPhotoProvider = _loadMyPhotoProvider;
    this._getMyStopsProvider = _getMyStopsProvider;
    this._getStopInfoProvider = _getStopInfoProvider;
    this._getLineDirectionProvider = _getLineDirectionProvider;
    this._getBusStopPolesProvider = _getBusStopPolesProvider;
    this._getMyRouteProvider = _getMyRouteProvider;
    this._getInformationProvider = _getInformationProvider;
    this._getEmergencyInformationProvider = _getEmergencyInformationProvider;
    this._getOperationInformationProvider = _getOperationInformationProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public MyPageTopViewModel get() {
    // Providers are resolved here, when a view model is requested, in the order listed. A provider
    // that throws stops construction before MyPageTopViewModel exists.
    return newInstance(_loadMyPhotoProvider.get(), _getMyStopsProvider.get(), _getStopInfoProvider.get(), _getLineDirectionProvider.get(), _getBusStopPolesProvider.get(), _getMyRouteProvider.get(), _getInformationProvider.get(), _getEmergencyInformationProvider.get(), _getOperationInformationProvider.get(), _eventTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the providers. It is the same as calling the constructor and is
   * kept so callers can name a factory method rather than a constructor.
   */
  public static MyPageTopViewModel_Factory create(Provider<LoadMyPhoto> _loadMyPhotoProvider,
      Provider<GetMyStops> _getMyStopsProvider, Provider<GetStopInformation> _getStopInfoProvider,
      Provider<GetLineDirection> _getLineDirectionProvider,
      Provider<GetBusStopPoles> _getBusStopPolesProvider,
      Provider<GetMyRoute> _getMyRouteProvider, Provider<GetInformation> _getInformationProvider,
      Provider<GetEmergencyInformation> _getEmergencyInformationProvider,
      Provider<GetOperationInformation> _getOperationInformationProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new MyPageTopViewModel_Factory(_loadMyPhotoProvider, _getMyStopsProvider, _getStopInfoProvider, _getLineDirectionProvider, _getBusStopPolesProvider, _getMyRouteProvider, _getInformationProvider, _getEmergencyInformationProvider, _getOperationInformationProvider, _eventTrackerProvider);
  }

  /**
   * Builds the view model straight from ready instances, without providers, so code that already
   * holds the use cases can skip get. Every parameter has a different type. If the
   * MyPageTopViewModel constructor changes its order or types, this call stops compiling instead
   * of wiring the wrong dependency.
   */
  public static MyPageTopViewModel newInstance(LoadMyPhoto _loadMyPhoto, GetMyStops _getMyStops,
      GetStopInformation _getStopInfo, GetLineDirection _getLineDirection,
      GetBusStopPoles _getBusStopPoles, GetMyRoute _getMyRoute, GetInformation _getInformation,
      GetEmergencyInformation _getEmergencyInformation,
      GetOperationInformation _getOperationInformation, EventTracker _eventTracker) {
    return new MyPageTopViewModel(_loadMyPhoto, _getMyStops, _getStopInfo, _getLineDirection, _getBusStopPoles, _getMyRoute, _getInformation, _getEmergencyInformation, _getOperationInformation, _eventTracker);
  }
}
