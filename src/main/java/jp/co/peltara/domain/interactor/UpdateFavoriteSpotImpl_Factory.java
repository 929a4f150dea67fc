/*
 * Builds UpdateFavoriteSpotImpl objects from a stored SpotRepository provider, which is resolved
 * only when get() runs; newInstance does the construction.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class UpdateFavoriteSpotImpl_Factory implements Factory<UpdateFavoriteSpotImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  public UpdateFavoriteSpotImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public UpdateFavoriteSpotImpl get() {
    // Every call returns a new UpdateFavoriteSpotImpl; the factory keeps no reference to earlier
    // ones.
    return newInstance(_repositoryProvider.get());
  }

  public static UpdateFavoriteSpotImpl_Factory create(
      Provider<SpotRepository> _repositoryProvider) {
    return new UpdateFavoriteSpotImpl_Factory(_repositoryProvider);
  }

  public static UpdateFavoriteSpotImpl newInstance(SpotRepository _repository) {
    return new UpdateFavoriteSpotImpl(_repository);
  }
}
