/*
 * Wraps KeyModule's key string in a Dagger Factory. The get method delegates to the static provide
 * method, which calls the module and refuses a null return.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRouteRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyRouteRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyRouteRegisterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates the single shared instance lazily, when create first touches
   * INSTANCE. The factory has no fields, so one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final MyRouteRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyRouteRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
