/*
 * Supplies SearchSpots through UseCaseModule.INSTANCE.provideSearchSpots, fetching a
 * SpotRepository from the provider on each get() call.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.SearchSpots;

public final class UseCaseModule_ProvideSearchSpotsFactory implements Factory<SearchSpots> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideSearchSpotsFactory(Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public SearchSpots get() {
    // Every call asks the provider anew, so whether instances are shared depends on that
    // provider's scoping, not on this factory.
    return provideSearchSpots(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSearchSpotsFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideSearchSpotsFactory(spotRepositoryProvider);
  }

  public static SearchSpots provideSearchSpots(SpotRepository spotRepository) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSearchSpots(spotRepository));
  }
}
