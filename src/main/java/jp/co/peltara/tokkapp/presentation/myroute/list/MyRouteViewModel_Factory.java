/*
 * Builds MyRouteViewModel instances for Dagger from three providers held in fields. The
 * constructor only stores the providers. Each get call asks every provider for a value and passes
 * the three to newInstance, so whether a dependency is shared or fresh depends on its provider.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetMyRoute;
import jp.co.peltara.domain.usecase.RemoveMyRoute;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class MyRouteViewModel_Factory implements Factory<MyRouteViewModel> {
  private final Provider<GetMyRoute> _getMyRouteProvider;

  private final Provider<RemoveMyRoute> _removeMyRouteProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  public MyRouteViewModel_Factory(Provider<GetMyRoute> _getMyRouteProvider,
      Provider<RemoveMyRoute> _removeMyRouteProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._getMyRouteProvider = _getMyRouteProvider;
    this._removeMyRouteProvider = _removeMyRouteProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public MyRouteViewModel get() {
    // The providers are read in the order GetMyRoute, RemoveMyRoute, EventTracker, which matches
    // the view model constructor's parameters.
    return newInstance(_getMyRouteProvider.get(), _removeMyRouteProvider.get(), _eventTrackerProvider.get());
  }

  public static MyRouteViewModel_Factory create(Provider<GetMyRoute> _getMyRouteProvider,
      Provider<RemoveMyRoute> _removeMyRouteProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new MyRouteViewModel_Factory(_getMyRouteProvider, _removeMyRouteProvider, _eventTrackerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies, so they can build the view
   * model without going through providers.
   */
  public static MyRouteViewModel newInstance(GetMyRoute _getMyRoute,
      RemoveMyRoute _removeMyRoute, EventTracker _eventTracker) {
    return new MyRouteViewModel(_getMyRoute, _removeMyRoute, _eventTracker);
  }
}
