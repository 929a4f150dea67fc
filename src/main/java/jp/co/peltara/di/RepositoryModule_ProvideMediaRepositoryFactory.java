/*
 * Supplies a MediaRepository that needs no inputs. Both get() and the static
 * provideMediaRepository call RepositoryModule.INSTANCE.provideMediaRepository and reject a null
 * result.
 */
package jp.co.peltara.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.peltara.domain.repository.MediaRepository;

public final class RepositoryModule_ProvideMediaRepositoryFactory implements Factory<MediaRepository> {
  @Override
  public MediaRepository get() {
    return provideMediaRepository();
  }

  public static RepositoryModule_ProvideMediaRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaRepository provideMediaRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMediaRepository());
  }

  /**
   * The holder defers creating the single factory until create() first reads it. Every later
   * create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideMediaRepositoryFactory INSTANCE = new RepositoryModule_ProvideMediaRepositoryFactory();
  }
}
