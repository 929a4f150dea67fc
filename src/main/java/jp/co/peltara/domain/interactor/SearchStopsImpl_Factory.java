/*
 * Supplies SearchStopsImpl objects through dagger.internal.Factory, resolving the stored
 * StationRepository provider inside get() and building a new SearchStopsImpl through newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;

public final class SearchStopsImpl_Factory implements Factory<SearchStopsImpl> {
  private final Provider<StationRepository> _repositoryProvider;

  public SearchStopsImpl_Factory(Provider<StationRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public SearchStopsImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static SearchStopsImpl_Factory create(Provider<StationRepository> _repositoryProvider) {
    return new SearchStopsImpl_Factory(_repositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a StationRepository.
   */
  public static SearchStopsImpl newInstance(StationRepository _repository) {
    return new SearchStopsImpl(_repository);
  }
}
