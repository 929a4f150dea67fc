/*
 * Produces DeleteSpotSearchHistory from a SpotRepository by delegating to UseCaseModule's
 * provideDeleteSpotSearchHistories. get() pulls the repository from its provider on each call, and
 * the static method adds a null check on whatever the module returns.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.DeleteSpotSearchHistory;

public final class UseCaseModule_ProvideDeleteSpotSearchHistoriesFactory implements Factory<DeleteSpotSearchHistory> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideDeleteSpotSearchHistoriesFactory(
      Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public DeleteSpotSearchHistory get() {
    return provideDeleteSpotSearchHistories(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeleteSpotSearchHistoriesFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideDeleteSpotSearchHistoriesFactory(spotRepositoryProvider);
  }

  public static DeleteSpotSearchHistory provideDeleteSpotSearchHistories(
      SpotRepository spotRepository) {
    // A null return from the module becomes a NullPointerException here, so consumers never
    // receive a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteSpotSearchHistories(spotRepository));
  }
}
