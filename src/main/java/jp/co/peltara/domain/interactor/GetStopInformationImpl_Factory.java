/*
 * Builds GetStopInformationImpl objects from two providers, one for StationRepository and one for
 * BusStopRepository. get() resolves both, station first, and passes them to newInstance in the
 * order the GetStopInformationImpl constructor takes them. Nothing is cached, so each call returns
 * a new object.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.StationRepository;

public final class GetStopInformationImpl_Factory implements Factory<GetStopInformationImpl> {
  private final Provider<StationRepository> _stationRepositoryProvider;

  private final Provider<BusStopRepository> _busStopRepositoryProvider;

  public GetStopInformationImpl_Factory(
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    this._stationRepositoryProvider = _stationRepositoryProvider;
    this._busStopRepositoryProvider = _busStopRepositoryProvider;
  }

  @Override
  public GetStopInformationImpl get() {
    // Java evaluates arguments left to right, so the station provider is queried before the
    // bus-stop provider, and an exception from the first stops the second from being asked.
    return newInstance(_stationRepositoryProvider.get(), _busStopRepositoryProvider.get());
  }

  public static GetStopInformationImpl_Factory create(
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    return new GetStopInformationImpl_Factory(_stationRepositoryProvider, _busStopRepositoryProvider);
  }

  public static GetStopInformationImpl newInstance(
      StationRepository _stationRepository, BusStopRepository _busStopRepository) {
    // The argument order must match the constructor; the two types differ, so a swapped order
    // would not compile.
    return new GetStopInformationImpl(_stationRepository, _busStopRepository);
  }
}
