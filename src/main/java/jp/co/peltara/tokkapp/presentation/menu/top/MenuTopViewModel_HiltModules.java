/*
 * Registers MenuTopViewModel with Hilt's ViewModel support in two halves. KeyModule, in the
 * activity-retained component, adds the class name to the key set. BindsModule, in the ViewModel
 * component, maps the same name to the ViewModel. The outer class only groups the modules, and its
 * private constructor blocks instances.
 */
package jp.co.peltara.tokkapp.presentation.menu.top;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuTopViewModel_HiltModules {
  private MenuTopViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.menu.top.MenuTopViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.menu.top.MenuTopViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MenuTopViewModel vm);
  }
}
