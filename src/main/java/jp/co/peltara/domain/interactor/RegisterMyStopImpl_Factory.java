/*
 * Builds RegisterMyStopImpl objects from three repository providers, for MyStopRepository,
 * StationRepository and BusStopRepository. get() resolves all three and passes them to
 * newInstance, whose parameter order mirrors the RegisterMyStopImpl constructor. The providers
 * stay unresolved between calls and nothing is cached, so each get() yields a new instance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.MyStopRepository;
import jp.co.peltara.domain.repository.StationRepository;

public final class RegisterMyStopImpl_Factory implements Factory<RegisterMyStopImpl> {
  private final Provider<MyStopRepository> _mySpotRepositoryProvider;

  private final Provider<StationRepository> _stationRepositoryProvider;

  private final Provider<BusStopRepository> _busStopRepositoryProvider;

  public RegisterMyStopImpl_Factory(Provider<MyStopRepository> _mySpotRepositoryProvider,
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    this._mySpotRepositoryProvider = _mySpotRepositoryProvider;
    this._stationRepositoryProvider = _stationRepositoryProvider;
    this._busStopRepositoryProvider = _busStopRepositoryProvider;
  }

  @Override
  public RegisterMyStopImpl get() {
    // The providers are queried left to right: MyStopRepository, then station, then bus stop. A
    // failure in any one stops construction before the later providers are asked.
    return newInstance(_mySpotRepositoryProvider.get(), _stationRepositoryProvider.get(), _busStopRepositoryProvider.get());
  }

  public static RegisterMyStopImpl_Factory create(
      Provider<MyStopRepository> _mySpotRepositoryProvider,
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<BusStopRepository> _busStopRepositoryProvider) {
    return new RegisterMyStopImpl_Factory(_mySpotRepositoryProvider, _stationRepositoryProvider, _busStopRepositoryProvider);
  }

  /**
   * The three parameters have distinct types, so the compiler rejects any mix-up in argument
   * order.
   */
  public static RegisterMyStopImpl newInstance(MyStopRepository _mySpotRepository,
      StationRepository _stationRepository, BusStopRepository _busStopRepository) {
    return new RegisterMyStopImpl(_mySpotRepository, _stationRepository, _busStopRepository);
  }
}
