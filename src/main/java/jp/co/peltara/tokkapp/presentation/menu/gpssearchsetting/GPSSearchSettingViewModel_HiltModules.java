package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers GPSSearchSettingViewModel under its class name. It is never instantiated.
 */
public final class GPSSearchSettingViewModel_HiltModules {
  private GPSSearchSettingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal GPSSearchSettingViewModel's fully qualified name and the KeyModule
     * string, or a lookup by class name finds no binding.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting.GPSSearchSettingViewModel")
    public abstract ViewModel binds(GPSSearchSettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting.GPSSearchSettingViewModel";
    }
  }
}
