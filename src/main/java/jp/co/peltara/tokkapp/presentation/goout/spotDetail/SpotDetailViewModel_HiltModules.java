/*
 * Registers SpotDetailViewModel with Hilt's view model lookup. BindsModule adds the view model to
 * a string-keyed map in the view model scope. KeyModule adds the same fully qualified class name
 * to a key set in the activity-retained scope. The map key and the key set entry must be the same
 * literal, or the lookup will not match.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail;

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

public final class SpotDetailViewModel_HiltModules {
  private SpotDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value, so the graph creates it through its
     * injectable constructor.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.spotDetail.SpotDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SpotDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating a KeyModule instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.goout.spotDetail.SpotDetailViewModel";
    }
  }
}
