/*
 * Registers GPSSearchSettingViewModel with Hilt through two Dagger modules. BindsModule, installed
 * in the ViewModel component, adds the view model to the ViewModel map keyed by its fully
 * qualified class name. KeyModule, installed in the activity-retained component, adds the same
 * name to the key set. Because the map key and the key-set entry are written as separate literals,
 * both must be kept in step when the class is moved or renamed.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GPSSearchSettingViewModel_HiltModules {
  private GPSSearchSettingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting.GPSSearchSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GPSSearchSettingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting.GPSSearchSettingViewModel";
    }
  }
}
