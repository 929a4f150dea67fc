/*
 * Registers MyRouteViewModel with Hilt's view model lookup in two halves. KeyModule adds the class
 * name to a key set in the activity-retained component, and BindsModule maps that same name to the
 * view model in the view model component.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list;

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

public final class MyRouteViewModel_HiltModules {
  private MyRouteViewModel_HiltModules() {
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
      return "jp.co.peltara.tokkapp.presentation.myroute.list.MyRouteViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here must equal the string KeyModule returns, character for character, or the
     * key set and the binding map will name different entries.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.myroute.list.MyRouteViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyRouteViewModel vm);
  }
}
