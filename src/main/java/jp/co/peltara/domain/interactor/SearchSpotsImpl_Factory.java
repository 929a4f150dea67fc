/*
 * Produces SearchSpotsImpl objects: a SpotRepository provider kept since construction is resolved
 * on each get() call, and newInstance builds the SearchSpotsImpl.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class SearchSpotsImpl_Factory implements Factory<SearchSpotsImpl> {
  private final Provider<SpotRepository> _repositoryProvider;

  public SearchSpotsImpl_Factory(Provider<SpotRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public SearchSpotsImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is stored without being resolved.
   */
  public static SearchSpotsImpl_Factory create(Provider<SpotRepository> _repositoryProvider) {
    return new SearchSpotsImpl_Factory(_repositoryProvider);
  }

  public static SearchSpotsImpl newInstance(SpotRepository _repository) {
    return new SearchSpotsImpl(_repository);
  }
}
