/*
 * Produces a new GetSpotImpl on each get() call, taking a SpotRepository from the stored provider
 * at that moment rather than when the factory is built.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class GetSpotImpl_Factory implements Factory<GetSpotImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  public GetSpotImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetSpotImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static GetSpotImpl_Factory create(Provider<SpotRepository> _repositoryProvider) {
    return new GetSpotImpl_Factory(_repositoryProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds a SpotRepository can build
   * GetSpotImpl directly.
   */
  public static GetSpotImpl newInstance(SpotRepository _repository) {
    return new GetSpotImpl(_repository);
  }
}
