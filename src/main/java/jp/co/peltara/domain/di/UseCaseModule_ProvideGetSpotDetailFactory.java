/*
 * Produces GetSpotDetail from a SpotRepository by calling UseCaseModule's provideGetSpotDetail.
 * get() resolves the stored provider and forwards to the static method, which null-checks the
 * module's return value.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.GetSpotDetail;

public final class UseCaseModule_ProvideGetSpotDetailFactory implements Factory<GetSpotDetail> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideGetSpotDetailFactory(
      Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetSpotDetail get() {
    return provideGetSpotDetail(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSpotDetailFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideGetSpotDetailFactory(spotRepositoryProvider);
  }

  public static GetSpotDetail provideGetSpotDetail(SpotRepository spotRepository) {
    // The module is reached through its INSTANCE field and a null result throws a
    // NullPointerException here; callers with a repository in hand can use this method without a
    // factory.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSpotDetail(spotRepository));
  }
}
