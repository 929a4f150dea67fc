/*
 * Wraps KeyModule.provide as a Factory of String. A single stateless instance is shared through a
 * lazily loaded holder class.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance; no per-call state exists.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, so the key set never receives a null entry.
    return Preconditions.checkNotNullFromProvides(SpotDetailViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this class only when create first touches it, giving a lazy, thread-safe
  // singleton.
  private static final class InstanceHolder {
    private static final SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
