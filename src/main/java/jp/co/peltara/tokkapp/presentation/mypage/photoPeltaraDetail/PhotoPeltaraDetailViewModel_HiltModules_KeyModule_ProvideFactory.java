/*
 * Gives Dagger the PhotoPeltaraDetailViewModel key string through one shared factory. provide()
 * delegates to KeyModule.provide() and throws NullPointerException if that returns null.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPeltaraDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoPeltaraDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoPeltaraDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on first access from create(), so INSTANCE is created lazily and once,
   * under the JVM's class-initialisation lock.
   */
  private static final class InstanceHolder {
    private static final PhotoPeltaraDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoPeltaraDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
