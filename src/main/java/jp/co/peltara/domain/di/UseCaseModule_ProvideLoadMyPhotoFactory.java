/*
 * Creates LoadMyPhoto use cases from a MediaRepository. They are obtained either through a factory
 * made by create and its get method, or directly through the static provideLoadMyPhoto.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MediaRepository;
import jp.co.peltara.domain.usecase.LoadMyPhoto;

public final class UseCaseModule_ProvideLoadMyPhotoFactory implements Factory<LoadMyPhoto> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public UseCaseModule_ProvideLoadMyPhotoFactory(
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public LoadMyPhoto get() {
    // Resolving the media repository here, not in the constructor, defers its lookup until a
    // LoadMyPhoto is actually requested.
    return provideLoadMyPhoto(mediaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLoadMyPhotoFactory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new UseCaseModule_ProvideLoadMyPhotoFactory(mediaRepositoryProvider);
  }

  public static LoadMyPhoto provideLoadMyPhoto(MediaRepository mediaRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoadMyPhoto(mediaRepository));
  }
}
