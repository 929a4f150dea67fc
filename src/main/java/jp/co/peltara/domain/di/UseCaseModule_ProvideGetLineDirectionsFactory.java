/*
 * Produces GetLineDirection from a StationRepository via UseCaseModule's provideGetLineDirections.
 * The factory keeps only the repository provider; get() resolves it and forwards to the static
 * method, which fails with a NullPointerException on a null module result.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.GetLineDirection;

public final class UseCaseModule_ProvideGetLineDirectionsFactory implements Factory<GetLineDirection> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public UseCaseModule_ProvideGetLineDirectionsFactory(
      Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public GetLineDirection get() {
    return provideGetLineDirections(stationRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetLineDirectionsFactory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new UseCaseModule_ProvideGetLineDirectionsFactory(stationRepositoryProvider);
  }

  public static GetLineDirection provideGetLineDirections(StationRepository stationRepository) {
    // Reached through the module's INSTANCE field, so this static method needs no factory instance
    // and can be called on its own with a repository.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetLineDirections(stationRepository));
  }
}
