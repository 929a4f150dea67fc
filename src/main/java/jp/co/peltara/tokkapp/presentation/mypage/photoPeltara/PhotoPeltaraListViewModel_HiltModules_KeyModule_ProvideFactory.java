/*
 * Exposes the PhotoPeltaraListViewModel key string to Dagger. provide() calls KeyModule.provide()
 * and checks the result, throwing NullPointerException if it is null.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPeltaraListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoPeltaraListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoPeltaraListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded the first time create() reads INSTANCE, so the single shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final PhotoPeltaraListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoPeltaraListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
