/*
 * Registers SearchResultViewModel with Hilt in two parts. KeyModule adds the class's fully
 * qualified name to the view-model key set in the activity-retained component. BindsModule puts
 * the view model into the ViewModel map under that same string in the view-model component. Both
 * literals must keep matching the class name, so moving or renaming the class means editing both.
 */
package jp.co.peltara.tokkapp.presentation.search.result;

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

public final class SearchResultViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because only the nested modules are used.
   */
  private SearchResultViewModel_HiltModules() {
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
      return "jp.co.peltara.tokkapp.presentation.search.result.SearchResultViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.search.result.SearchResultViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SearchResultViewModel vm);
  }
}
