/*
 * Builds GetSpotSearchHistory use cases from a SpotRepository. get fetches the repository from the
 * stored provider and hands it to the static provideGetSpotSearchHistories, which delegates to
 * UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.GetSpotSearchHistory;

public final class UseCaseModule_ProvideGetSpotSearchHistoriesFactory implements Factory<GetSpotSearchHistory> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideGetSpotSearchHistoriesFactory(
      Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetSpotSearchHistory get() {
    return provideGetSpotSearchHistories(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSpotSearchHistoriesFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideGetSpotSearchHistoriesFactory(spotRepositoryProvider);
  }

  public static GetSpotSearchHistory provideGetSpotSearchHistories(SpotRepository spotRepository) {
    // A null result from the module method is rejected here with an exception instead of being
    // returned, so get never yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSpotSearchHistories(spotRepository));
  }
}
