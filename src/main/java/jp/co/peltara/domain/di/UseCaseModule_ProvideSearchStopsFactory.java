/*
 * Supplies SearchStops by passing a StationRepository, taken from the provider when get() runs, to
 * UseCaseModule.INSTANCE.provideSearchStops.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.SearchStops;

public final class UseCaseModule_ProvideSearchStopsFactory implements Factory<SearchStops> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public UseCaseModule_ProvideSearchStopsFactory(
      Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public SearchStops get() {
    return provideSearchStops(stationRepositoryProvider.get());
  }

  /**
   * Wraps the constructor; it takes the same provider and stores it unchanged.
   */
  public static UseCaseModule_ProvideSearchStopsFactory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new UseCaseModule_ProvideSearchStopsFactory(stationRepositoryProvider);
  }

  /**
   * Usable directly with an already-resolved repository, bypassing the provider.
   */
  public static SearchStops provideSearchStops(StationRepository stationRepository) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSearchStops(stationRepository));
  }
}
