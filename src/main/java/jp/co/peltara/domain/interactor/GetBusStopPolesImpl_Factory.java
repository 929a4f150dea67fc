/*
 * Builds GetBusStopPolesImpl from a BusStopRepository, resolving it from the provider and
 * constructing a new instance every time get() is called.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;

public final class GetBusStopPolesImpl_Factory implements Factory<GetBusStopPolesImpl> {
  private final Provider<BusStopRepository> _busStopRepositoryProvider;

  public GetBusStopPolesImpl_Factory(Provider<BusStopRepository> _busStopRepositoryProvider) {
    this._busStopRepositoryProvider = _busStopRepositoryProvider;
  }

  @Override
  public GetBusStopPolesImpl get() {
    // The provider is consulted on every call rather than once at construction.
    return newInstance(_busStopRepositoryProvider.get());
  }

  /**
   * Wraps the constructor; the provider is stored, not resolved.
   */
  public static GetBusStopPolesImpl_Factory create(
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    return new GetBusStopPolesImpl_Factory(_busStopRepositoryProvider);
  }

  /**
   * Direct constructor call, so a null result is impossible here.
   */
  public static GetBusStopPolesImpl newInstance(BusStopRepository _busStopRepository) {
    return new GetBusStopPolesImpl(_busStopRepository);
  }
}
