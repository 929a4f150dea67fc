/*
 * Provides SaveSearchHistory by resolving a StationHistoryRepository and passing it to
 * UseCaseModule.INSTANCE through provideSaveSearchHistory. The factories for reading and removing
 * station search history take the same repository type, so a change to that binding reaches all
 * three.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;
import jp.co.peltara.domain.usecase.SaveSearchHistory;

public final class UseCaseModule_ProvideSaveSearchHistoryFactory implements Factory<SaveSearchHistory> {
  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  public UseCaseModule_ProvideSaveSearchHistoryFactory(
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
  }

  @Override
  public SaveSearchHistory get() {
    // Each call resolves the provider again and invokes the module again; nothing is kept between
    // calls.
    return provideSaveSearchHistory(stationHistoryRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveSearchHistoryFactory create(
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    return new UseCaseModule_ProvideSaveSearchHistoryFactory(stationHistoryRepositoryProvider);
  }

  public static SaveSearchHistory provideSaveSearchHistory(
      StationHistoryRepository stationHistoryRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveSearchHistory(stationHistoryRepository));
  }
}
