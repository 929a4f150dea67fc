/*
 * Supplies KeyModule's key string to Dagger. get() and provide() both return KeyModule.provide()
 * after a non-null check, and create() hands out one shared factory.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterMyStopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterMyStopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RegisterMyStopViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it. Sharing one instance
   * is harmless because the factory has no fields.
   */
  private static final class InstanceHolder {
    private static final RegisterMyStopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterMyStopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
