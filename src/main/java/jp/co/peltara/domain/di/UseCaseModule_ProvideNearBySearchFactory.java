/*
 * Supplies SearchNearByStops, which needs both a StationRepository and a GeoUtils. The factory
 * stores one provider of each. get resolves them and forwards them to provideNearBySearch, which
 * asks UseCaseModule.INSTANCE for the use case and refuses a null result.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.core.GeoUtils;
import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.SearchNearByStops;

public final class UseCaseModule_ProvideNearBySearchFactory implements Factory<SearchNearByStops> {
  private final Provider<StationRepository> stationRepositoryProvider;

  /**
   * GeoUtils comes through a provider like the repository does, so it is resolved only when get
   * runs.
   */
  private final Provider<GeoUtils> geoUtilsProvider;

  public UseCaseModule_ProvideNearBySearchFactory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<GeoUtils> geoUtilsProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.geoUtilsProvider = geoUtilsProvider;
  }

  @Override
  public SearchNearByStops get() {
    // The station repository is fetched first, then GeoUtils, matching the parameter order of
    // provideNearBySearch.
    return provideNearBySearch(stationRepositoryProvider.get(), geoUtilsProvider.get());
  }

  public static UseCaseModule_ProvideNearBySearchFactory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<GeoUtils> geoUtilsProvider) {
    return new UseCaseModule_ProvideNearBySearchFactory(stationRepositoryProvider, geoUtilsProvider);
  }

  public static SearchNearByStops provideNearBySearch(StationRepository stationRepository,
      GeoUtils geoUtils) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideNearBySearch(stationRepository, geoUtils));
  }
}
