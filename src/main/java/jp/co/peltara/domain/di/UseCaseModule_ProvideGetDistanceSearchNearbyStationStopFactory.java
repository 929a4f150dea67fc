/*
 * Produces GetDistanceSearchNearbyStationStop from a StationRepository by delegating to
 * UseCaseModule's matching provider method. A stored provider is read inside get(), and the static
 * provide method wraps the module call so a null result throws instead of being returned.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.GetDistanceSearchNearbyStationStop;

public final class UseCaseModule_ProvideGetDistanceSearchNearbyStationStopFactory implements Factory<GetDistanceSearchNearbyStationStop> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public UseCaseModule_ProvideGetDistanceSearchNearbyStationStopFactory(
      Provider<StationRepository> stationRepositoryProvider) {
    // Held as a provider rather than a repository so the repository lookup is deferred until get()
    // is called.
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public GetDistanceSearchNearbyStationStop get() {
    return provideGetDistanceSearchNearbyStationStop(stationRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetDistanceSearchNearbyStationStopFactory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new UseCaseModule_ProvideGetDistanceSearchNearbyStationStopFactory(stationRepositoryProvider);
  }

  public static GetDistanceSearchNearbyStationStop provideGetDistanceSearchNearbyStationStop(
      StationRepository stationRepository) {
    // Callers that bypass get() still get the same null check by calling this method.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetDistanceSearchNearbyStationStop(stationRepository));
  }
}
