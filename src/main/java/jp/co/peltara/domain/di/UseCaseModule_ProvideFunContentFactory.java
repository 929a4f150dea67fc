/*
 * Provides GetFunContent by fetching a MediaRepository and handing it to UseCaseModule's
 * provideFunContent. create() and the constructor are interchangeable ways to wrap the provider,
 * and get() does no caching of its own.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MediaRepository;
import jp.co.peltara.domain.usecase.GetFunContent;

public final class UseCaseModule_ProvideFunContentFactory implements Factory<GetFunContent> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public UseCaseModule_ProvideFunContentFactory(
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public GetFunContent get() {
    // The repository is requested from its provider at this point, not at construction, so
    // building the factory never touches MediaRepository.
    return provideFunContent(mediaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFunContentFactory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new UseCaseModule_ProvideFunContentFactory(mediaRepositoryProvider);
  }

  public static GetFunContent provideFunContent(MediaRepository mediaRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFunContent(mediaRepository));
  }
}
