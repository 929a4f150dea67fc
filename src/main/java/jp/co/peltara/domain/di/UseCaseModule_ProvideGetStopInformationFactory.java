/*
 * Assembles GetStopInformation from two repositories, one for stations and one for bus stops. Both
 * providers are stored at construction. get resolves them and passes them, station first, to
 * provideGetStopInformation, which delegates to UseCaseModule.INSTANCE and rejects a null result.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.GetStopInformation;

public final class UseCaseModule_ProvideGetStopInformationFactory implements Factory<GetStopInformation> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<BusStopRepository> busStopRepositoryProvider;

  public UseCaseModule_ProvideGetStopInformationFactory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BusStopRepository> busStopRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.busStopRepositoryProvider = busStopRepositoryProvider;
  }

  @Override
  public GetStopInformation get() {
    // Java evaluates the arguments left to right, so the station repository is requested before
    // the bus stop repository. If either provider throws, the module method is never reached.
    return provideGetStopInformation(stationRepositoryProvider.get(), busStopRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetStopInformationFactory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BusStopRepository> busStopRepositoryProvider) {
    return new UseCaseModule_ProvideGetStopInformationFactory(stationRepositoryProvider, busStopRepositoryProvider);
  }

  public static GetStopInformation provideGetStopInformation(StationRepository stationRepository,
      BusStopRepository busStopRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetStopInformation(stationRepository, busStopRepository));
  }
}
