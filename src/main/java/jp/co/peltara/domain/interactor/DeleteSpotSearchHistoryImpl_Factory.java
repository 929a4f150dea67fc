/*
 * Builds DeleteSpotSearchHistoryImpl from a SpotRepository, resolving the provider and calling the
 * constructor anew on every get().
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class DeleteSpotSearchHistoryImpl_Factory implements Factory<DeleteSpotSearchHistoryImpl> {
  /**
   * Only the provider is kept; this factory never caches the repository itself.
   */
  private final Provider<SpotRepository> _repositoryProvider;

  public DeleteSpotSearchHistoryImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public DeleteSpotSearchHistoryImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static DeleteSpotSearchHistoryImpl_Factory create(
      Provider<SpotRepository> _repositoryProvider) {
    return new DeleteSpotSearchHistoryImpl_Factory(_repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without a provider.
   */
  public static DeleteSpotSearchHistoryImpl newInstance(SpotRepository _repository) {
    return new DeleteSpotSearchHistoryImpl(_repository);
  }
}
