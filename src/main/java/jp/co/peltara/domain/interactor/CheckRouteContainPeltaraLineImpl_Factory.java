/*
 * Builds a CheckRouteContainPeltaraLineImpl from a StationRepository and a BusStopRepository.
 * get() resolves both providers and passes them to newInstance, which calls the constructor
 * directly, so each get() returns a new object.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.StationRepository;

/**
 * Builds CheckRouteContainPeltaraLineImpl with its constructor rather than a module method. A
 * constructor never yields null, so unlike the module-backed factories there is no null check.
 */
public final class CheckRouteContainPeltaraLineImpl_Factory implements Factory<CheckRouteContainPeltaraLineImpl> {
  private final Provider<StationRepository> _stationRepositoryProvider;

  private final Provider<BusStopRepository> _busStopRepositoryProvider;

  public CheckRouteContainPeltaraLineImpl_Factory(
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    this._stationRepositoryProvider = _stationRepositoryProvider;
    this._busStopRepositoryProvider = _busStopRepositoryProvider;
  }

  @Override
  public CheckRouteContainPeltaraLineImpl get() {
    // Java evaluates arguments left to right, so the station repository is resolved before the bus
    // stop repository; if the first provider throws, the second is never asked.
    return newInstance(_stationRepositoryProvider.get(), _busStopRepositoryProvider.get());
  }

  public static CheckRouteContainPeltaraLineImpl_Factory create(
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    return new CheckRouteContainPeltaraLineImpl_Factory(_stationRepositoryProvider, _busStopRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: station repository first, bus stop repository
   * second.
   */
  public static CheckRouteContainPeltaraLineImpl newInstance(StationRepository _stationRepository,
      BusStopRepository _busStopRepository) {
    return new CheckRouteContainPeltaraLineImpl(_stationRepository, _busStopRepository);
  }
}
