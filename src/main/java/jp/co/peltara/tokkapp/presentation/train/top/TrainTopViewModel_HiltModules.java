/*
 * Registers TrainTopViewModel with Hilt's view-model lookup. BindsModule is installed in the
 * view-model component and maps the fully qualified class name to the instance. KeyModule is
 * installed in the activity-retained component and adds the same name to a key set. Renaming the
 * class or package means updating both strings together.
 */
package jp.co.peltara.tokkapp.presentation.train.top;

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

public final class TrainTopViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor prevents instances.
   */
  private TrainTopViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.train.top.TrainTopViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TrainTopViewModel vm);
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
      // Must equal the @StringKey on BindsModule.binds character for character.
      return "jp.co.peltara.tokkapp.presentation.train.top.TrainTopViewModel";
    }
  }
}
