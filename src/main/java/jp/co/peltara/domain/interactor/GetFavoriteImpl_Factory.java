/*
 * Builds GetFavoriteImpl from a SpotRepository; each get() resolves the provider and constructs a
 * new instance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class GetFavoriteImpl_Factory implements Factory<GetFavoriteImpl> {
  private final Provider<SpotRepository> spotRepositoryProvider;

  public GetFavoriteImpl_Factory(Provider<SpotRepository> spotRepositoryProvider) {
    this.spotRepositoryProvider = spotRepositoryProvider;
  }

  @Override
  public GetFavoriteImpl get() {
    // No caching: two calls give two distinct GetFavoriteImpl objects.
    return newInstance(spotRepositoryProvider.get());
  }

  public static GetFavoriteImpl_Factory create(
      Provider<SpotRepository> spotRepositoryProvider) {
    return new GetFavoriteImpl_Factory(spotRepositoryProvider);
  }

  /**
   * Static constructor wrapper for callers that already hold a repository.
   */
  public static GetFavoriteImpl newInstance(SpotRepository spotRepository) {
    return new GetFavoriteImpl(spotRepository);
  }
}
