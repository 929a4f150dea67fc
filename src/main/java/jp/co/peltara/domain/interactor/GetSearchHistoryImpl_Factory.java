/*
 * Builds GetSearchHistoryImpl objects for the dagger.internal.Factory contract from a stored
 * StationHistoryRepository provider. get() is the usual entry point, and newInstance serves
 * callers that already hold a repository.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;

public final class GetSearchHistoryImpl_Factory implements Factory<GetSearchHistoryImpl> {
  private final Provider<StationHistoryRepository> _repositoryProvider;

  public GetSearchHistoryImpl_Factory(Provider<StationHistoryRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetSearchHistoryImpl get() {
    // The provider is asked for a repository only here, so the lookup waits until an instance is
    // needed, and every call yields a new object.
    return newInstance(_repositoryProvider.get());
  }

  public static GetSearchHistoryImpl_Factory create(
      Provider<StationHistoryRepository> _repositoryProvider) {
    return new GetSearchHistoryImpl_Factory(_repositoryProvider);
  }

  public static GetSearchHistoryImpl newInstance(StationHistoryRepository _repository) {
    return new GetSearchHistoryImpl(_repository);
  }
}
