/*
 * Supplies RegisterMyRouteImpl objects through dagger.internal.Factory. It waits until get() is
 * called to resolve the MyRouteRepository provider, then constructs through newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;

public final class RegisterMyRouteImpl_Factory implements Factory<RegisterMyRouteImpl> {
  private final Provider<MyRouteRepository> _repositoryProvider;

  public RegisterMyRouteImpl_Factory(Provider<MyRouteRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public RegisterMyRouteImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; the provider is stored unresolved.
   */
  public static RegisterMyRouteImpl_Factory create(
      Provider<MyRouteRepository> _repositoryProvider) {
    return new RegisterMyRouteImpl_Factory(_repositoryProvider);
  }

  public static RegisterMyRouteImpl newInstance(MyRouteRepository _repository) {
    return new RegisterMyRouteImpl(_repository);
  }
}
