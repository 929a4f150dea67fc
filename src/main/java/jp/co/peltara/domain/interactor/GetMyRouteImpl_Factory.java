/*
 * Builds GetMyRouteImpl from a MyRouteRepository, resolving the provider and constructing a new
 * instance on every get().
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;

public final class GetMyRouteImpl_Factory implements Factory<GetMyRouteImpl> {
  private final Provider<MyRouteRepository> _repositoryProvider;

  public GetMyRouteImpl_Factory(Provider<MyRouteRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetMyRouteImpl get() {
    // No instance caching here; any sharing of the repository is decided by the provider.
    return newInstance(_repositoryProvider.get());
  }

  public static GetMyRouteImpl_Factory create(Provider<MyRouteRepository> _repositoryProvider) {
    return new GetMyRouteImpl_Factory(_repositoryProvider);
  }

  /**
   * Constructor call only, so the result is never null.
   */
  public static GetMyRouteImpl newInstance(MyRouteRepository _repository) {
    return new GetMyRouteImpl(_repository);
  }
}
