/*
 * Supplies GetBusStopPoles by resolving a BusStopRepository and passing it to UseCaseModule's
 * provideGetBusStopPoles, with a null check on the result. create() mirrors the constructor, and
 * get() repeats the resolution and module call on every invocation.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.usecase.GetBusStopPoles;

public final class UseCaseModule_ProvideGetBusStopPolesFactory implements Factory<GetBusStopPoles> {
  private final Provider<BusStopRepository> busStopRepositoryProvider;

  public UseCaseModule_ProvideGetBusStopPolesFactory(
      Provider<BusStopRepository> busStopRepositoryProvider) {
    this.busStopRepositoryProvider = busStopRepositoryProvider;
  }

  @Override
  public GetBusStopPoles get() {
    return provideGetBusStopPoles(busStopRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetBusStopPolesFactory create(
      Provider<BusStopRepository> busStopRepositoryProvider) {
    return new UseCaseModule_ProvideGetBusStopPolesFactory(busStopRepositoryProvider);
  }

  public static GetBusStopPoles provideGetBusStopPoles(BusStopRepository busStopRepository) {
    // The module is reached through its INSTANCE field, so no module object is created or passed
    // into this factory.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetBusStopPoles(busStopRepository));
  }
}
