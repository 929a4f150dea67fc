/*
 * Builds GetFavoriteSpotImpl from a SpotRepository, taken from the provider each time get() runs,
 * and constructs a new instance per call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class GetFavoriteSpotImpl_Factory implements Factory<GetFavoriteSpotImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  public GetFavoriteSpotImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetFavoriteSpotImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is kept unresolved.
   */
  public static GetFavoriteSpotImpl_Factory create(Provider<SpotRepository> _repositoryProvider) {
    return new GetFavoriteSpotImpl_Factory(_repositoryProvider);
  }

  /**
   * Direct constructor call, so the result is never null.
   */
  public static GetFavoriteSpotImpl newInstance(SpotRepository _repository) {
    return new GetFavoriteSpotImpl(_repository);
  }
}
