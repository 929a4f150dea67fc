/*
 * Builds GetLineDirectionImpl from a StationRepository, fetched from the provider whenever get()
 * runs, constructing a fresh instance through newInstance each time.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;

public final class GetLineDirectionImpl_Factory implements Factory<GetLineDirectionImpl> {
  /**
   * Stored unresolved, so building the factory requests no repository.
   */
  private final Provider<StationRepository> _stationRepositoryProvider;

  public GetLineDirectionImpl_Factory(Provider<StationRepository> _stationRepositoryProvider) {
    this._stationRepositoryProvider = _stationRepositoryProvider;
  }

  @Override
  public GetLineDirectionImpl get() {
    return newInstance(_stationRepositoryProvider.get());
  }

  public static GetLineDirectionImpl_Factory create(
      Provider<StationRepository> _stationRepositoryProvider) {
    return new GetLineDirectionImpl_Factory(_stationRepositoryProvider);
  }

  /**
   * Usable directly with a resolved repository; the constructor never yields null.
   */
  public static GetLineDirectionImpl newInstance(StationRepository _stationRepository) {
    return new GetLineDirectionImpl(_stationRepository);
  }
}
