/*
 * Turns a stored SpotRepository provider into GetSpotKindImpl objects: get() fetches the
 * repository and passes it to newInstance, which calls the GetSpotKindImpl constructor.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class GetSpotKindImpl_Factory implements Factory<GetSpotKindImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  public GetSpotKindImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetSpotKindImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; both only store the provider without resolving it.
   */
  public static GetSpotKindImpl_Factory create(Provider<SpotRepository> _repositoryProvider) {
    return new GetSpotKindImpl_Factory(_repositoryProvider);
  }

  public static GetSpotKindImpl newInstance(SpotRepository _repository) {
    return new GetSpotKindImpl(_repository);
  }
}
