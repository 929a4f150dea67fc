/*
 * Creates SearchRouteStopsImpl objects from a stored StationRepository provider; get() fetches the
 * repository at call time, and newInstance builds a new SearchRouteStopsImpl around it.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;

public final class SearchRouteStopsImpl_Factory implements Factory<SearchRouteStopsImpl> {
  private final Provider<StationRepository> _repositoryProvider;

  public SearchRouteStopsImpl_Factory(Provider<StationRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public SearchRouteStopsImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static SearchRouteStopsImpl_Factory create(
      Provider<StationRepository> _repositoryProvider) {
    return new SearchRouteStopsImpl_Factory(_repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a StationRepository.
   */
  public static SearchRouteStopsImpl newInstance(StationRepository _repository) {
    return new SearchRouteStopsImpl(_repository);
  }
}
