/*
 * Hooks MyStationMyBusStopListViewModel into Hilt's view model lookup. KeyModule, installed in the
 * activity-retained component, adds the class name to a set of keys. BindsModule, in the view
 * model component, binds the view model under that same name in a string-keyed map.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list;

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

public final class MyStationMyBusStopListViewModel_HiltModules {
  private MyStationMyBusStopListViewModel_HiltModules() {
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
      return "jp.co.peltara.tokkapp.presentation.mystop.list.MyStationMyBusStopListViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the same string that KeyModule.provide returns. Otherwise the registered
     * key points at no binding.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.mystop.list.MyStationMyBusStopListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyStationMyBusStopListViewModel vm);
  }
}
