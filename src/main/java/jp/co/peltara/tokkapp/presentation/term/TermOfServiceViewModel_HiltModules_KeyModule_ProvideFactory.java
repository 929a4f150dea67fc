/*
 * Exposes KeyModule.provide() as a Dagger Factory so the view-model key string can be supplied
 * through a provider. The factory has no state, so create() always returns one shared instance
 * held in InstanceHolder.
 */
package jp.co.peltara.tokkapp.presentation.term;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails
    // right away.
    return Preconditions.checkNotNullFromProvides(TermOfServiceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized on first access, which creates the singleton lazily without
   * locking.
   */
  private static final class InstanceHolder {
    private static final TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
