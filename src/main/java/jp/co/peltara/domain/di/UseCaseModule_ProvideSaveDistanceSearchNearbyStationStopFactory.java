/*
 * Supplies SaveDistanceSearchNearbyStationStop from a StationRepository, the same repository type
 * that the nearby-search and stop factories take. A factory made by create holds only the
 * provider. get resolves it and calls provideSaveDistanceSearchNearbyStationStop, which delegates
 * to UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.SaveDistanceSearchNearbyStationStop;

public final class UseCaseModule_ProvideSaveDistanceSearchNearbyStationStopFactory implements Factory<SaveDistanceSearchNearbyStationStop> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public UseCaseModule_ProvideSaveDistanceSearchNearbyStationStopFactory(
      Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public SaveDistanceSearchNearbyStationStop get() {
    // The station repository is looked up at call time, so whatever scoping its provider applies
    // decides whether calls share one repository.
    return provideSaveDistanceSearchNearbyStationStop(stationRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveDistanceSearchNearbyStationStopFactory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new UseCaseModule_ProvideSaveDistanceSearchNearbyStationStopFactory(stationRepositoryProvider);
  }

  public static SaveDistanceSearchNearbyStationStop provideSaveDistanceSearchNearbyStationStop(
      StationRepository stationRepository) {
    // A null from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveDistanceSearchNearbyStationStop(stationRepository));
  }
}
