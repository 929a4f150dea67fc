/*
 * Builds GetAllBusStopImpl from a BusStopRepository and a UserRepository. get() resolves both
 * providers on each call and hands them to newInstance, which invokes the constructor, so each
 * call yields a new object.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.UserRepository;

public final class GetAllBusStopImpl_Factory implements Factory<GetAllBusStopImpl> {
  private final Provider<BusStopRepository> _busStopRepositoryProvider;

  private final Provider<UserRepository> _userRepositoryProvider;

  public GetAllBusStopImpl_Factory(Provider<BusStopRepository> _busStopRepositoryProvider,
      Provider<UserRepository> _userRepositoryProvider) {
    this._busStopRepositoryProvider = _busStopRepositoryProvider;
    this._userRepositoryProvider = _userRepositoryProvider;
  }

  @Override
  public GetAllBusStopImpl get() {
    // The bus stop repository is resolved before the user repository, matching the constructor's
    // parameter order.
    return newInstance(_busStopRepositoryProvider.get(), _userRepositoryProvider.get());
  }

  public static GetAllBusStopImpl_Factory create(
      Provider<BusStopRepository> _busStopRepositoryProvider,
      Provider<UserRepository> _userRepositoryProvider) {
    return new GetAllBusStopImpl_Factory(_busStopRepositoryProvider, _userRepositoryProvider);
  }

  /**
   * Pure construction with no null check, since a constructor cannot return null.
   */
  public static GetAllBusStopImpl newInstance(BusStopRepository _busStopRepository,
      UserRepository _userRepository) {
    return new GetAllBusStopImpl(_busStopRepository, _userRepository);
  }
}
