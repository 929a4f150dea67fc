/*
 * Supplies SearchRouteStops by delegating to UseCaseModule.INSTANCE.provideSearchRouteStops. Each
 * get() call fetches a StationRepository from the stored provider and passes it to the static
 * helper.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.SearchRouteStops;

public final class UseCaseModule_ProvideSearchRouteStopsFactory implements Factory<SearchRouteStops> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public UseCaseModule_ProvideSearchRouteStopsFactory(
      Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public SearchRouteStops get() {
    // The repository is resolved here, when get() is called, not when the factory is constructed.
    return provideSearchRouteStops(stationRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSearchRouteStopsFactory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new UseCaseModule_ProvideSearchRouteStopsFactory(stationRepositoryProvider);
  }

  public static SearchRouteStops provideSearchRouteStops(StationRepository stationRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSearchRouteStops(stationRepository));
  }
}
