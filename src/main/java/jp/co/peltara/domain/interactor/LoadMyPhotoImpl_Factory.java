/*
 * Produces LoadMyPhotoImpl objects: the factory keeps a MediaRepository provider, and each get()
 * call fetches a repository from it and builds a new LoadMyPhotoImpl around it.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MediaRepository;

public final class LoadMyPhotoImpl_Factory implements Factory<LoadMyPhotoImpl> {
  private final Provider<MediaRepository> repositoryProvider;

  public LoadMyPhotoImpl_Factory(Provider<MediaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadMyPhotoImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadMyPhotoImpl_Factory create(Provider<MediaRepository> repositoryProvider) {
    return new LoadMyPhotoImpl_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a MediaRepository.
   */
  public static LoadMyPhotoImpl newInstance(MediaRepository repository) {
    return new LoadMyPhotoImpl(repository);
  }
}
