/*
 * Creates RemoveMyRouteImpl objects from a stored MyRouteRepository provider; get() resolves it
 * and builds a new RemoveMyRouteImpl through newInstance each time.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;

public final class RemoveMyRouteImpl_Factory implements Factory<RemoveMyRouteImpl> {
  private final Provider<MyRouteRepository> _myRouteRepositoryProvider;

  public RemoveMyRouteImpl_Factory(Provider<MyRouteRepository> _myRouteRepositoryProvider) {
    this._myRouteRepositoryProvider = _myRouteRepositoryProvider;
  }

  @Override
  public RemoveMyRouteImpl get() {
    return newInstance(_myRouteRepositoryProvider.get());
  }

  public static RemoveMyRouteImpl_Factory create(
      Provider<MyRouteRepository> _myRouteRepositoryProvider) {
    return new RemoveMyRouteImpl_Factory(_myRouteRepositoryProvider);
  }

  /**
   * Static construction path that bypasses the provider, for callers that already have a
   * MyRouteRepository.
   */
  public static RemoveMyRouteImpl newInstance(MyRouteRepository _myRouteRepository) {
    return new RemoveMyRouteImpl(_myRouteRepository);
  }
}
