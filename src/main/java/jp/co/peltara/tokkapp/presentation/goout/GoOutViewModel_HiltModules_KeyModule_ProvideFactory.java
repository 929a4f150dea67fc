/*
 * Supplies the GoOutViewModel key string via one shared, lazily loaded factory; get() and
 * provide() both return KeyModule.provide's value after a null check.
 */
package jp.co.peltara.tokkapp.presentation.goout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoOutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create() call, giving a lazy singleton without
     * explicit locking.
     */
    private static final GoOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
