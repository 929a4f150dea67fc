/*
 * Provides GetFavorite by resolving a SpotRepository and passing it to UseCaseModule's
 * provideGetFavorite. Each get() repeats both steps, and the static method turns a null module
 * result into a NullPointerException.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.GetFavorite;

public final class UseCaseModule_ProvideGetFavoriteFactory implements Factory<GetFavorite> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideGetFavoriteFactory(Provider<SpotRepository> spotRepositoryProvider) {
    // Only the provider is kept; the repository is requested on each get(), so later calls see
    // whatever the provider returns at that time.
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetFavorite get() {
    return provideGetFavorite(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetFavoriteFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideGetFavoriteFactory(spotRepositoryProvider);
  }

  public static GetFavorite provideGetFavorite(SpotRepository spotRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetFavorite(spotRepository));
  }
}
