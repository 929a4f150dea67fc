/*
 * Builds GetFunContentImpl from a MediaRepository, resolving the provider and calling the
 * constructor on every get().
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MediaRepository;

public final class GetFunContentImpl_Factory implements Factory<GetFunContentImpl> {
  /**
   * Only the provider is held; the repository is obtained lazily in get().
   */
  private final Provider<MediaRepository> _mediaRepositoryProvider;

  public GetFunContentImpl_Factory(Provider<MediaRepository> _mediaRepositoryProvider) {
    this._mediaRepositoryProvider = _mediaRepositoryProvider;
  }

  @Override
  public GetFunContentImpl get() {
    return newInstance(_mediaRepositoryProvider.get());
  }

  public static GetFunContentImpl_Factory create(
      Provider<MediaRepository> _mediaRepositoryProvider) {
    return new GetFunContentImpl_Factory(_mediaRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already have a MediaRepository.
   */
  public static GetFunContentImpl newInstance(MediaRepository _mediaRepository) {
    return new GetFunContentImpl(_mediaRepository);
  }
}
