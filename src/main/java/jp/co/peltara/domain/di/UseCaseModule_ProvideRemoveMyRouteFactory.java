/*
 * Supplies RemoveMyRoute, built from the same repository type as RegisterMyRoute. get resolves the
 * MyRouteRepository provider and routes it through provideRemoveMyRoute to UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;
import jp.co.peltara.domain.usecase.RemoveMyRoute;

public final class UseCaseModule_ProvideRemoveMyRouteFactory implements Factory<RemoveMyRoute> {
  private final Provider<MyRouteRepository> myRouteRepositoryProvider;

  public UseCaseModule_ProvideRemoveMyRouteFactory(
      Provider<MyRouteRepository> myRouteRepositoryProvider) {
    this.myRouteRepositoryProvider = myRouteRepositoryProvider;
  }

  @Override
  public RemoveMyRoute get() {
    return provideRemoveMyRoute(myRouteRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRemoveMyRouteFactory create(
      Provider<MyRouteRepository> myRouteRepositoryProvider) {
    return new UseCaseModule_ProvideRemoveMyRouteFactory(myRouteRepositoryProvider);
  }

  public static RemoveMyRoute provideRemoveMyRoute(MyRouteRepository myRouteRepository) {
    // Rejects a null from the module with an exception, so injection sites receive either a
    // RemoveMyRoute or a failure, never null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRemoveMyRoute(myRouteRepository));
  }
}
