/*
 * Builds GetAllStationImpl from a StationRepository and a UserRepository, fetching both from their
 * providers each time get() runs and constructing a new instance through newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.repository.UserRepository;

public final class GetAllStationImpl_Factory implements Factory<GetAllStationImpl> {
  private final Provider<StationRepository> _stationRepositoryProvider;

  private final Provider<UserRepository> _userRepositoryProvider;

  public GetAllStationImpl_Factory(Provider<StationRepository> _stationRepositoryProvider,
      Provider<UserRepository> _userRepositoryProvider) {
    this._stationRepositoryProvider = _stationRepositoryProvider;
    this._userRepositoryProvider = _userRepositoryProvider;
  }

  @Override
  public GetAllStationImpl get() {
    // Station repository first, then user repository: Java evaluates arguments left to right, and
    // this order matches the constructor.
    return newInstance(_stationRepositoryProvider.get(), _userRepositoryProvider.get());
  }

  public static GetAllStationImpl_Factory create(
      Provider<StationRepository> _stationRepositoryProvider,
      Provider<UserRepository> _userRepositoryProvider) {
    return new GetAllStationImpl_Factory(_stationRepositoryProvider, _userRepositoryProvider);
  }

  /**
   * Static so a caller holding both repositories can construct the use case without providers.
   */
  public static GetAllStationImpl newInstance(StationRepository _stationRepository,
      UserRepository _userRepository) {
    return new GetAllStationImpl(_stationRepository, _userRepository);
  }
}
