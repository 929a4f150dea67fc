/*
 * Wraps KeyModule.provide as a Factory of String. One stateless instance is shared through a
 * lazily loaded holder class.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoOutTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoOutTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, which keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(GoOutTopViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on first use by create, so the singleton is built lazily and safely across threads
  // without locks.
  private static final class InstanceHolder {
    private static final GoOutTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoOutTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
