/*
 * Provides RegisterMyRoute from a MyRouteRepository. create wraps the provider in a factory, and
 * get resolves it and calls provideRegisterMyRoute. That static method obtains the use case from
 * UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;
import jp.co.peltara.domain.usecase.RegisterMyRoute;

public final class UseCaseModule_ProvideRegisterMyRouteFactory implements Factory<RegisterMyRoute> {
  private final Provider<MyRouteRepository> myRouteRepositoryProvider;

  public UseCaseModule_ProvideRegisterMyRouteFactory(
      Provider<MyRouteRepository> myRouteRepositoryProvider) {
    this.myRouteRepositoryProvider = myRouteRepositoryProvider;
  }

  @Override
  public RegisterMyRoute get() {
    return provideRegisterMyRoute(myRouteRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterMyRouteFactory create(
      Provider<MyRouteRepository> myRouteRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterMyRouteFactory(myRouteRepositoryProvider);
  }

  public static RegisterMyRoute provideRegisterMyRoute(MyRouteRepository myRouteRepository) {
    // Callable without a factory instance when a MyRouteRepository is already at hand; a null from
    // the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterMyRoute(myRouteRepository));
  }
}
