/*
 * Supplies the GPSSearchSettingViewModel key string to Dagger. get() and the static provide() both
 * call KeyModule.provide() and run the result through a non-null check, which throws if the module
 * returns null. create() returns one shared instance kept in a nested holder class that is
 * initialized lazily on first use.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GPSSearchSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GPSSearchSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GPSSearchSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    @SuppressWarnings("deprecation")
    private static final GPSSearchSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GPSSearchSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
