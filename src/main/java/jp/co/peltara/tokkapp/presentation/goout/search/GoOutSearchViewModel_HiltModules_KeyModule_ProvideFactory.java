/*
 * Supplies the GoOutSearchViewModel key string; create() returns one shared factory instance and
 * each get() forwards to KeyModule.provide, throwing if the result is null.
 */
package jp.co.peltara.tokkapp.presentation.goout.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoOutSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoOutSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoOutSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized only when create() first touches InstanceHolder, so the singleton is built
     * lazily and once.
     */
    private static final GoOutSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoOutSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
