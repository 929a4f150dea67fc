/*
 * Produces SaveSpotSearchHistoryImpl objects from a stored SpotRepository provider, resolving it
 * on each get() call and handing construction to newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class SaveSpotSearchHistoryImpl_Factory implements Factory<SaveSpotSearchHistoryImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  public SaveSpotSearchHistoryImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public SaveSpotSearchHistoryImpl get() {
    // No result is cached here, so two calls return two distinct SaveSpotSearchHistoryImpl
    // objects.
    return newInstance(_repositoryProvider.get());
  }

  public static SaveSpotSearchHistoryImpl_Factory create(
      Provider<SpotRepository> _repositoryProvider) {
    return new SaveSpotSearchHistoryImpl_Factory(_repositoryProvider);
  }

  public static SaveSpotSearchHistoryImpl newInstance(
      SpotRepository _repository) {
    return new SaveSpotSearchHistoryImpl(_repository);
  }
}
