/*
 * Supplies GetSearchHistory, a use case built from a StationHistoryRepository rather than the
 * SpotRepository used by the spot factories. The constructor and create only store the provider;
 * the repository is resolved lazily when get runs.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;
import jp.co.peltara.domain.usecase.GetSearchHistory;

public final class UseCaseModule_ProvideGetStationHistoryFactory implements Factory<GetSearchHistory> {
  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  public UseCaseModule_ProvideGetStationHistoryFactory(
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
  }

  @Override
  public GetSearchHistory get() {
    return provideGetStationHistory(stationHistoryRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetStationHistoryFactory create(
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    return new UseCaseModule_ProvideGetStationHistoryFactory(stationHistoryRepositoryProvider);
  }

  public static GetSearchHistory provideGetStationHistory(
      StationHistoryRepository stationHistoryRepository) {
    // checkNotNullFromProvides throws if UseCaseModule.INSTANCE.provideGetStationHistory returns
    // null, so callers can rely on a non-null GetSearchHistory.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetStationHistory(stationHistoryRepository));
  }
}
