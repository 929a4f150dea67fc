/*
 * Presents KeyModule's view model key as a Dagger Factory of String. Both get and the static
 * provide call the module method and throw if it returns null.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyStationMyBusStopListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyStationMyBusStopListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyStationMyBusStopListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A lazy holder for the one shared instance. Since the factory keeps no state, returning the
   * same object from create on every call is enough.
   */
  private static final class InstanceHolder {
    private static final MyStationMyBusStopListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStationMyBusStopListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
