/*
 * Supplies RemoveSearchHistoryImpl objects through dagger.internal.Factory. It keeps a
 * StationHistoryRepository provider, resolves it in get() and passes the repository to
 * newInstance, which builds a new RemoveSearchHistoryImpl on every call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;

public final class RemoveSearchHistoryImpl_Factory implements Factory<RemoveSearchHistoryImpl> {
  private final Provider<StationHistoryRepository> _stationHistoryRepositoryProvider;

  public RemoveSearchHistoryImpl_Factory(
      Provider<StationHistoryRepository> _stationHistoryRepositoryProvider) {
    this._stationHistoryRepositoryProvider = _stationHistoryRepositoryProvider;
  }

  @Override
  public RemoveSearchHistoryImpl get() {
    // If the provider throws, the exception propagates out of get() and no instance is created.
    return newInstance(_stationHistoryRepositoryProvider.get());
  }

  public static RemoveSearchHistoryImpl_Factory create(
      Provider<StationHistoryRepository> _stationHistoryRepositoryProvider) {
    return new RemoveSearchHistoryImpl_Factory(_stationHistoryRepositoryProvider);
  }

  public static RemoveSearchHistoryImpl newInstance(
      StationHistoryRepository _stationHistoryRepository) {
    return new RemoveSearchHistoryImpl(_stationHistoryRepository);
  }
}
