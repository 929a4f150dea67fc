/*
 * Registers GoOutTopViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * a string-keyed map in the view model scope. KeyModule contributes the same fully qualified name
 * to a key set in the activity-retained scope. Both literals must match exactly, or the lookup
 * will not match.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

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

public final class GoOutTopViewModel_HiltModules {
  private GoOutTopViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value, created through its injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.top.GoOutTopViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GoOutTopViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger needs no KeyModule instance to call it.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.goout.top.GoOutTopViewModel";
    }
  }
}
