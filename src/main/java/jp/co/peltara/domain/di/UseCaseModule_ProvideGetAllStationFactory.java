/*
 * Builds GetAllStation from a StationRepository and a UserRepository through UseCaseModule's
 * provideGetAllStation. The constructor only stores the two providers; each get() resolves them
 * and runs the static method, which other code may call directly when it already holds both
 * repositories.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.repository.UserRepository;
import jp.co.peltara.domain.usecase.GetAllStation;

public final class UseCaseModule_ProvideGetAllStationFactory implements Factory<GetAllStation> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideGetAllStationFactory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAllStation get() {
    // The two providers have different type arguments, so passing them in the wrong order to the
    // constructor or create() is a compile error; here the station repository is resolved first.
    return provideGetAllStation(stationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAllStationFactory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideGetAllStationFactory(stationRepositoryProvider, userRepositoryProvider);
  }

  public static GetAllStation provideGetAllStation(StationRepository stationRepository,
      UserRepository userRepository) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAllStation(stationRepository, userRepository));
  }
}
