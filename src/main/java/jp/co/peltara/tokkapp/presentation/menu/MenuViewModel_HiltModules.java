/*
 * Registers MenuViewModel with Hilt through two Dagger modules. BindsModule, installed in the
 * ViewModel component, maps the class's fully qualified name to the view model in the ViewModel
 * map. KeyModule, installed in the activity-retained component, contributes the same name to the
 * key set. The two string literals have to stay identical so that the key and its map entry
 * correspond.
 */
package jp.co.peltara.tokkapp.presentation.menu;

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

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.menu.MenuViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MenuViewModel vm);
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
      return "jp.co.peltara.tokkapp.presentation.menu.MenuViewModel";
    }
  }
}
