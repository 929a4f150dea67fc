package jp.co.peltara.tokkapp.presentation.goout.searchresult;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoOutSearchResultViewModel_HiltModules {
  private GoOutSearchResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule adds to the set, or Hilt cannot pair this
     * binding with its key.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.searchresult.GoOutSearchResultViewModel")
    public abstract ViewModel binds(GoOutSearchResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Fully qualified class name. Moving or renaming the ViewModel means changing this string
      // and the map key together.
      return "jp.co.peltara.tokkapp.presentation.goout.searchresult.GoOutSearchResultViewModel";
    }
  }
}
