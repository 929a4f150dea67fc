/*
 * Makes MyRouteRegisterViewModel available to Hilt's view model lookup. KeyModule contributes the
 * class name to a key set at activity-retained scope, and BindsModule binds the view model into a
 * string-keyed map at view model scope, so both pieces are needed.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register;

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

public final class MyRouteRegisterViewModel_HiltModules {
  private MyRouteRegisterViewModel_HiltModules() {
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
      return "jp.co.peltara.tokkapp.presentation.myroute.register.MyRouteRegisterViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to match the string returned by KeyModule.provide exactly. If it is renamed in
     * one place only, the two halves no longer refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.myroute.register.MyRouteRegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyRouteRegisterViewModel vm);
  }
}
