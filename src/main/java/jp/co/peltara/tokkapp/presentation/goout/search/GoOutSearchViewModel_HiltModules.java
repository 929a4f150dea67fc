package jp.co.peltara.tokkapp.presentation.goout.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoOutSearchViewModel_HiltModules {
  private GoOutSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string from KeyModule.provide; moving or renaming the class
     * means changing both together.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.search.GoOutSearchViewModel")
    public abstract ViewModel binds(GoOutSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to the set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.goout.search.GoOutSearchViewModel";
    }
  }
}
