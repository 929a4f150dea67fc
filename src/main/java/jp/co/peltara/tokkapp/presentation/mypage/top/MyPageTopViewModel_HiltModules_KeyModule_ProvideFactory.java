/*
 * Supplies the view model key string by calling KeyModule.provide, and throws NullPointerException
 * if that returns null. create always returns one shared instance, and get and provide compute the
 * same string.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPageTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyPageTopViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when create first touches this holder class, which gives lazy,
   * thread-safe setup without locking.
   */
  private static final class InstanceHolder {
    private static final MyPageTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPageTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
