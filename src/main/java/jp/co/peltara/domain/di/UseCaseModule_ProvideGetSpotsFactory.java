/*
 * Produces GetSpot use cases for injection. The factory keeps only a provider of SpotRepository;
 * on each get it resolves it and routes it through provideGetSpots to UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.GetSpot;

public final class UseCaseModule_ProvideGetSpotsFactory implements Factory<GetSpot> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideGetSpotsFactory(Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetSpot get() {
    // Nothing is memoized, so two get calls ask the provider twice and call the module method
    // twice.
    return provideGetSpots(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSpotsFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideGetSpotsFactory(spotRepositoryProvider);
  }

  public static GetSpot provideGetSpots(SpotRepository spotRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSpots(spotRepository));
  }
}
