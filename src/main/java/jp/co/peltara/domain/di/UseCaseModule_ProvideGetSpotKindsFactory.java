/*
 * Supplies GetSpotKind to the dependency graph. It pulls a SpotRepository from its provider and
 * passes it to UseCaseModule.INSTANCE.provideGetSpotKinds. Callers either hold a factory made by
 * create and call get, or call the static provideGetSpotKinds directly with a repository in hand.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.GetSpotKind;

public final class UseCaseModule_ProvideGetSpotKindsFactory implements Factory<GetSpotKind> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideGetSpotKindsFactory(Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetSpotKind get() {
    // The repository is fetched on every call and is never cached in this factory.
    return provideGetSpotKinds(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSpotKindsFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideGetSpotKindsFactory(spotRepositoryProvider);
  }

  public static GetSpotKind provideGetSpotKinds(SpotRepository spotRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSpotKinds(spotRepository));
  }
}
