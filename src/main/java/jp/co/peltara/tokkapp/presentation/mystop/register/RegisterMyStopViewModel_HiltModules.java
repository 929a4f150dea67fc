/*
 * Registers RegisterMyStopViewModel with Hilt in two parts. KeyModule adds the class's fully
 * qualified name to the view-model key set in the activity-retained component. BindsModule puts
 * the view model into the ViewModel map under that same string in the view-model component. The
 * two strings must stay equal to each other and to the class name, so moving or renaming the class
 * means updating both.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register;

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

public final class RegisterMyStopViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because the class only groups the two nested
   * modules.
   */
  private RegisterMyStopViewModel_HiltModules() {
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
      return "jp.co.peltara.tokkapp.presentation.mystop.register.RegisterMyStopViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.mystop.register.RegisterMyStopViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterMyStopViewModel vm);
  }
}
