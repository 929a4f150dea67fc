/*
 * Builds GetAllBusStop from two dependencies, a BusStopRepository and a UserRepository, by passing
 * both to UseCaseModule's provideGetAllBusStop. Both providers are stored at construction and only
 * read inside get(), which calls the static method; that method can also be called directly with
 * ready-made repositories.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.UserRepository;
import jp.co.peltara.domain.usecase.GetAllBusStop;

public final class UseCaseModule_ProvideGetAllBusStopFactory implements Factory<GetAllBusStop> {
  private final Provider<BusStopRepository> busStopRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideGetAllBusStopFactory(
      Provider<BusStopRepository> busStopRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.busStopRepositoryProvider = busStopRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAllBusStop get() {
    // The bus stop repository is resolved before the user repository, matching the module method's
    // parameter order.
    return provideGetAllBusStop(busStopRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAllBusStopFactory create(
      Provider<BusStopRepository> busStopRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideGetAllBusStopFactory(busStopRepositoryProvider, userRepositoryProvider);
  }

  public static GetAllBusStop provideGetAllBusStop(BusStopRepository busStopRepository,
      UserRepository userRepository) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAllBusStop(busStopRepository, userRepository));
  }
}
