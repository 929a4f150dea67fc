/*
 * Hands MenuTopViewModel's key string to Dagger. provide() forwards to KeyModule.provide() and
 * throws NullPointerException on a null result.
 */
package jp.co.peltara.tokkapp.presentation.menu.top;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MenuTopViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create() first reads INSTANCE, so the single instance is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final MenuTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
