package jp.co.peltara.tokkapp.presentation.search.nearby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * KeyModule registers the class name as a view-model key. BindsModule maps the same name to the
 * instance.
 */
public final class NearBySearchViewModel_HiltModules {
  private NearBySearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey below exactly, or the view model cannot be found by name.
      return "jp.co.peltara.tokkapp.presentation.search.nearby.NearBySearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.search.nearby.NearBySearchViewModel")
    public abstract ViewModel binds(NearBySearchViewModel vm);
  }
}
