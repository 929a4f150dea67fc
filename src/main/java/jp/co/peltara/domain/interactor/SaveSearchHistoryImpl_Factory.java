/*
 * Creates SaveSearchHistoryImpl objects: get() draws a StationHistoryRepository from the stored
 * provider, and newInstance wraps it in a new SaveSearchHistoryImpl.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;

public final class SaveSearchHistoryImpl_Factory implements Factory<SaveSearchHistoryImpl> {
  private final Provider<StationHistoryRepository> _repositoryProvider;

  public SaveSearchHistoryImpl_Factory(Provider<StationHistoryRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public SaveSearchHistoryImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  /**
   * Same effect as the public constructor; the provider stays unresolved until get().
   */
  public static SaveSearchHistoryImpl_Factory create(
      Provider<StationHistoryRepository> _repositoryProvider) {
    return new SaveSearchHistoryImpl_Factory(_repositoryProvider);
  }

  public static SaveSearchHistoryImpl newInstance(
      StationHistoryRepository _repository) {
    return new SaveSearchHistoryImpl(_repository);
  }
}
