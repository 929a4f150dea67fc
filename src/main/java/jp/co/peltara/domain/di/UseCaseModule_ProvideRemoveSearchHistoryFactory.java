/*
 * Produces RemoveSearchHistory from a StationHistoryRepository, the same repository type that the
 * station-history get and save factories take. Construction only records the provider; get
 * resolves it and forwards it through provideRemoveSearchHistory to UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;
import jp.co.peltara.domain.usecase.RemoveSearchHistory;

public final class UseCaseModule_ProvideRemoveSearchHistoryFactory implements Factory<RemoveSearchHistory> {
  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  public UseCaseModule_ProvideRemoveSearchHistoryFactory(
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
  }

  @Override
  public RemoveSearchHistory get() {
    return provideRemoveSearchHistory(stationHistoryRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRemoveSearchHistoryFactory create(
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    return new UseCaseModule_ProvideRemoveSearchHistoryFactory(stationHistoryRepositoryProvider);
  }

  public static RemoveSearchHistory provideRemoveSearchHistory(
      StationHistoryRepository stationHistoryRepository) {
    // Static, so a caller already holding the repository can obtain the use case without a
    // factory; a null result is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRemoveSearchHistory(stationHistoryRepository));
  }
}
