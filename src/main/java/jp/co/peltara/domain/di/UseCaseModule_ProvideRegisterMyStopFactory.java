/*
 * Builds RegisterMyStop from three repositories: one for the user's stops, one for stations and
 * one for bus stops. The constructor and create only store the three providers. get resolves all
 * of them and passes them to provideRegisterMyStop, which obtains the use case from
 * UseCaseModule.INSTANCE and rejects null.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.MyStopRepository;
import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.RegisterMyStop;

public final class UseCaseModule_ProvideRegisterMyStopFactory implements Factory<RegisterMyStop> {
  private final Provider<MyStopRepository> myStopRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<BusStopRepository> busStopRepositoryProvider;

  public UseCaseModule_ProvideRegisterMyStopFactory(
      Provider<MyStopRepository> myStopRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BusStopRepository> busStopRepositoryProvider) {
    this.myStopRepositoryProvider = myStopRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.busStopRepositoryProvider = busStopRepositoryProvider;
  }

  @Override
  public RegisterMyStop get() {
    // Arguments are evaluated left to right, so the providers are asked in the order my-stop,
    // station, bus stop. An exception from any of them stops the later ones from being asked.
    return provideRegisterMyStop(myStopRepositoryProvider.get(), stationRepositoryProvider.get(), busStopRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterMyStopFactory create(
      Provider<MyStopRepository> myStopRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BusStopRepository> busStopRepositoryProvider) {
    // Providers are forwarded in the order the constructor declares them; their distinct types
    // keep a swap from compiling.
    return new UseCaseModule_ProvideRegisterMyStopFactory(myStopRepositoryProvider, stationRepositoryProvider, busStopRepositoryProvider);
  }

  public static RegisterMyStop provideRegisterMyStop(MyStopRepository myStopRepository,
      StationRepository stationRepository, BusStopRepository busStopRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterMyStop(myStopRepository, stationRepository, busStopRepository));
  }
}
