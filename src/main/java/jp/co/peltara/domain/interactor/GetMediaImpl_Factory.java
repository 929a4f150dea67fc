/*
 * Builds GetMediaImpl from a MediaRepository; each get() resolves the provider and constructs a
 * new instance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MediaRepository;

public final class GetMediaImpl_Factory implements Factory<GetMediaImpl> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public GetMediaImpl_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public GetMediaImpl get() {
    // Each call runs the constructor again, so results are never shared between calls.
    return newInstance(mediaRepositoryProvider.get());
  }

  /**
   * Static form of the constructor, storing the provider as is.
   */
  public static GetMediaImpl_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new GetMediaImpl_Factory(mediaRepositoryProvider);
  }

  public static GetMediaImpl newInstance(MediaRepository mediaRepository) {
    return new GetMediaImpl(mediaRepository);
  }
}
