/*
 * Supplies GetMedia from a MediaRepository through UseCaseModule's provideGetMedia. get() resolves
 * the stored provider and forwards to the static method, which rejects a null module result.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MediaRepository;
import jp.co.peltara.domain.usecase.GetMedia;

public final class UseCaseModule_ProvideGetMediaFactory implements Factory<GetMedia> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public UseCaseModule_ProvideGetMediaFactory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public GetMedia get() {
    // The repository is fetched here rather than at construction, so creating the factory does not
    // require MediaRepository to be ready.
    return provideGetMedia(mediaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetMediaFactory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new UseCaseModule_ProvideGetMediaFactory(mediaRepositoryProvider);
  }

  public static GetMedia provideGetMedia(MediaRepository mediaRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetMedia(mediaRepository));
  }
}
