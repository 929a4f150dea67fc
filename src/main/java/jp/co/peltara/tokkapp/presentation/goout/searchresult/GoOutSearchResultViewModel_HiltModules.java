/*
 * Registers GoOutSearchResultViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the view model into a map, keyed by its fully qualified class name, inside the view model
 * scope. KeyModule adds the same name to a key set in the activity-retained scope. The two string
 * literals must stay identical, or the key set and the map will disagree about this entry.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult;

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

public final class GoOutSearchResultViewModel_HiltModules {
  /**
   * Private so the outer class serves only as a container for the two modules.
   */
  private GoOutSearchResultViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the map value is the view model that the graph builds through
     * its injectable constructor.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.searchresult.GoOutSearchResultViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GoOutSearchResultViewModel vm);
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
      return "jp.co.peltara.tokkapp.presentation.goout.searchresult.GoOutSearchResultViewModel";
    }
  }
}
