/*
 * Exposes KeyModule's view model key string as a Dagger Factory. Both get and provide delegate to
 * the module method and reject a null result.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single stateless instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final MyRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
