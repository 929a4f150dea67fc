/*
 * Registers TrainViewModel with Hilt's view-model lookup. BindsModule, in the view-model
 * component, maps the fully qualified class name to the instance. KeyModule, in the
 * activity-retained component, adds the identical name to a key set. The two strings must stay in
 * sync, or the key and the map entry will not match.
 */
package jp.co.peltara.tokkapp.presentation.train;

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

public final class TrainViewModel_HiltModules {
  /**
   * Serves only as a container for the two nested modules, so its constructor is private.
   */
  private TrainViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.train.TrainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TrainViewModel vm);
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
      // Must equal the @StringKey on BindsModule.binds exactly.
      return "jp.co.peltara.tokkapp.presentation.train.TrainViewModel";
    }
  }
}
