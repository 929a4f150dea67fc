/*
 * Wires station and bus stop repositories into the route check that UseCaseModule produces, with
 * get() resolving both providers on each call and a static entry point that takes the repositories
 * directly. Nothing is cached here, so any sharing across calls depends on the module method and
 * the supplied providers.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;
import jp.co.peltara.domain.repository.StationRepository;
import jp.co.peltara.domain.usecase.CheckRouteContainPeltaraLine;

/**
 * Builds CheckRouteContainPeltaraLine from a station repository and a bus stop repository through
 * UseCaseModule.
 */
public final class UseCaseModule_ProvideContainPeltaraLineFactory implements Factory<CheckRouteContainPeltaraLine> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<BusStopRepository> busStopRepositoryProvider;

  public UseCaseModule_ProvideContainPeltaraLineFactory(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BusStopRepository> busStopRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.busStopRepositoryProvider = busStopRepositoryProvider;
  }

  @Override
  public CheckRouteContainPeltaraLine get() {
    // Arguments are evaluated left to right, so the station repository is obtained before the bus
    // stop repository, and both exist before the module method runs.
    return provideContainPeltaraLine(stationRepositoryProvider.get(), busStopRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideContainPeltaraLineFactory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BusStopRepository> busStopRepositoryProvider) {
    return new UseCaseModule_ProvideContainPeltaraLineFactory(stationRepositoryProvider, busStopRepositoryProvider);
  }

  public static CheckRouteContainPeltaraLine provideContainPeltaraLine(
      StationRepository stationRepository, BusStopRepository busStopRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing result surfaces here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideContainPeltaraLine(stationRepository, busStopRepository));
  }
}
