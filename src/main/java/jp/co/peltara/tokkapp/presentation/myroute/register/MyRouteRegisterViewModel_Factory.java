/*
 * Builds MyRouteRegisterViewModel instances for Dagger from providers of RegisterMyRoute,
 * CheckRouteContainPeltaraLine and an EventTracker. The constructor only keeps the providers. Each
 * get call pulls one value from every provider and hands the three to newInstance, so the lifetime
 * of each dependency is set by the provider, not by this factory.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.CheckRouteContainPeltaraLine;
import jp.co.peltara.domain.usecase.RegisterMyRoute;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class MyRouteRegisterViewModel_Factory implements Factory<MyRouteRegisterViewModel> {
  private final Provider<RegisterMyRoute> _registerMyRouteProvider;

  private final Provider<CheckRouteContainPeltaraLine> _checkPeltaraLineProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  public MyRouteRegisterViewModel_Factory(
      Provider<RegisterMyRoute> _registerMyRouteProvider,
      Provider<CheckRouteContainPeltaraLine> _checkPeltaraLineProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._registerMyRouteProvider = _registerMyRouteProvider;
    this._checkPeltaraLineProvider = _checkPeltaraLineProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public MyRouteRegisterViewModel get() {
    // Values are pulled in the constructor's parameter order: register use case, line check, then
    // tracker. Swapping two arguments of the same type would compile, but would wire them wrongly.
    return newInstance(_registerMyRouteProvider.get(), _checkPeltaraLineProvider.get(), _eventTrackerProvider.get());
  }

  public static MyRouteRegisterViewModel_Factory create(
      Provider<RegisterMyRoute> _registerMyRouteProvider,
      Provider<CheckRouteContainPeltaraLine> _checkPeltaraLineProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new MyRouteRegisterViewModel_Factory(_registerMyRouteProvider, _checkPeltaraLineProvider, _eventTrackerProvider);
  }

  /**
   * Static builder for callers that already have all three dependencies. It skips the providers
   * and calls the constructor directly.
   */
  public static MyRouteRegisterViewModel newInstance(RegisterMyRoute _registerMyRoute,
      CheckRouteContainPeltaraLine _checkPeltaraLine, EventTracker _eventTracker) {
    return new MyRouteRegisterViewModel(_registerMyRoute, _checkPeltaraLine, _eventTracker);
  }
}
