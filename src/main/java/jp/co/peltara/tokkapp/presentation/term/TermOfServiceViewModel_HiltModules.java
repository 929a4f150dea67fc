/*
 * Registers TermOfServiceViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, maps the fully qualified class name to the instance. KeyModule, installed
 * in the activity-retained component, contributes the same name to a key set. If either string is
 * renamed without the other, the key and the map entry no longer match.
 */
package jp.co.peltara.tokkapp.presentation.term;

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

public final class TermOfServiceViewModel_HiltModules {
  /**
   * Just groups the two nested modules; the private constructor prevents instances.
   */
  private TermOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.term.TermOfServiceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TermOfServiceViewModel vm);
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
      // Must match the @StringKey on BindsModule.binds exactly.
      return "jp.co.peltara.tokkapp.presentation.term.TermOfServiceViewModel";
    }
  }
}
