/*
 * Supplies UpdateFavoriteSpot via UseCaseModule.INSTANCE.provideUpDateFavorite, resolving a
 * SpotRepository from the stored provider on each get() call.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot;

public final class UseCaseModule_ProvideUpDateFavoriteFactory implements Factory<UpdateFavoriteSpot> {
  /**
   * Held unresolved; no repository is requested until get() is called.
   */
  private final Provider<SpotRepository> spotRepositoryProvider;

  public UseCaseModule_ProvideUpDateFavoriteFactory(
      Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public UpdateFavoriteSpot get() {
    // Delegates to the static helper so the null check below also covers calls made through the
    // provider.
    return provideUpDateFavorite(spotRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUpDateFavoriteFactory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new UseCaseModule_ProvideUpDateFavoriteFactory(spotRepositoryProvider);
  }

  public static UpdateFavoriteSpot provideUpDateFavorite(SpotRepository spotRepository) {
    // checkNotNullFromProvides throws NullPointerException if provideUpDateFavorite returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUpDateFavorite(spotRepository));
  }
}
