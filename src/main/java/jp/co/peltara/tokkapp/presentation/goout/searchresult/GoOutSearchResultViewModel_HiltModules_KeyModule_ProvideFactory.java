/*
 * Wraps KeyModule.provide as a Factory of String. One stateless instance is shared through a
 * holder class, and the module method is called again on every get.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoOutSearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoOutSearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same shared instance, because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key can never enter the key set.
    return Preconditions.checkNotNullFromProvides(GoOutSearchResultViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder only on first access from create, which makes the singleton
  // lazy and thread-safe without locking.
  private static final class InstanceHolder {
    private static final GoOutSearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoOutSearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
