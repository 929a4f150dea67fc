/*
 * Builds GetMyRoute from a MyRouteRepository by delegating to UseCaseModule's provideGetMyRoute.
 * Construction stores the provider only; each get() resolves it and goes through the static
 * method, whose null check turns a null module result into a NullPointerException.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;
import jp.co.peltara.domain.usecase.GetMyRoute;

public final class UseCaseModule_ProvideGetMyRouteFactory implements Factory<GetMyRoute> {
  private final Provider<MyRouteRepository> myRouteRepositoryProvider;

  public UseCaseModule_ProvideGetMyRouteFactory(
      Provider<MyRouteRepository> myRouteRepositoryProvider) {
    this.myRouteRepositoryProvider = myRouteRepositoryProvider;
  }

  @Override
  public GetMyRoute get() {
    return provideGetMyRoute(myRouteRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetMyRouteFactory create(
      Provider<MyRouteRepository> myRouteRepositoryProvider) {
    // Same as the constructor; a static entry point for code that holds only the provider.
    return new UseCaseModule_ProvideGetMyRouteFactory(myRouteRepositoryProvider);
  }

  public static GetMyRoute provideGetMyRoute(MyRouteRepository myRouteRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetMyRoute(myRouteRepository));
  }
}
