/*
 * Creates SaveSpotSearchHistory from a SpotRepository, the same dependency used by the factories
 * for spots, spot kinds and spot search history. get resolves the provider and hands the
 * repository to provideSaveSpotSearchHistories, which delegates to UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.SaveSpotSearchHistory;

public final class UseCaseModule_ProvideSaveSpotSearchHistoriesFactory implements Factory<SaveSpotSearchHistory> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideSaveSpotSearchHistoriesFactory(
      Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public SaveSpotSearchHistory get() {
    return provideSaveSpotSearchHistories(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveSpotSearchHistoriesFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideSaveSpotSearchHistoriesFactory(spotRepositoryProvider);
  }

  public static SaveSpotSearchHistory provideSaveSpotSearchHistories(
      SpotRepository spotRepository) {
    // A null from the module method is turned into an exception before it can reach an injection
    // site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveSpotSearchHistories(spotRepository));
  }
}
