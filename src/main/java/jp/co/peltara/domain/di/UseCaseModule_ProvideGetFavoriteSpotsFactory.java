/*
 * Builds GetFavoriteSpot from a SpotRepository by calling UseCaseModule's provideGetFavoriteSpots.
 * The provider is stored at construction and resolved in get(), which forwards to the static
 * method; that method also serves callers that already hold a repository.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.GetFavoriteSpot;

public final class UseCaseModule_ProvideGetFavoriteSpotsFactory implements Factory<GetFavoriteSpot> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideGetFavoriteSpotsFactory(
      Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetFavoriteSpot get() {
    return provideGetFavoriteSpots(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetFavoriteSpotsFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideGetFavoriteSpotsFactory(spotRepositoryProvider);
  }

  public static GetFavoriteSpot provideGetFavoriteSpots(SpotRepository spotRepository) {
    // A null from the module throws here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetFavoriteSpots(spotRepository));
  }
}
