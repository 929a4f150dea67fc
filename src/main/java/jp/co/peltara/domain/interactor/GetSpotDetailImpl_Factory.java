/*
 * Creates GetSpotDetailImpl objects from a stored SpotRepository provider: get() resolves the
 * provider and passes the result to newInstance, which runs the constructor.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class GetSpotDetailImpl_Factory implements Factory<GetSpotDetailImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  /**
   * A null provider is stored as is and only shows up as a NullPointerException once get() runs.
   */
  public GetSpotDetailImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetSpotDetailImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static GetSpotDetailImpl_Factory create(Provider<SpotRepository> _repositoryProvider) {
    return new GetSpotDetailImpl_Factory(_repositoryProvider);
  }

  public static GetSpotDetailImpl newInstance(SpotRepository _repository) {
    return new GetSpotDetailImpl(_repository);
  }
}
