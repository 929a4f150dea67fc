/*
 * Registers GoOutSearchViewModel with Hilt's view-model lookup: BindsModule, installed in
 * ViewModelComponent, binds the instance into a string-keyed ViewModel map, and KeyModule,
 * installed in ActivityRetainedComponent, contributes the same string to the key set.
 */
package jp.co.peltara.tokkapp.presentation.goout.search;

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

public final class GoOutSearchViewModel_HiltModules {
  private GoOutSearchViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.search.GoOutSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GoOutSearchViewModel vm);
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
      return "jp.co.peltara.tokkapp.presentation.goout.search.GoOutSearchViewModel";
    }
  }
}
