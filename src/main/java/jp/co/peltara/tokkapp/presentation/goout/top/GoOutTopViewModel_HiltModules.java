package jp.co.peltara.tokkapp.presentation.goout.top;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoOutTopViewModel_HiltModules {
  private GoOutTopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match the KeyModule value exactly for Hilt to pair this binding with its
     * key.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.goout.top.GoOutTopViewModel")
    public abstract ViewModel binds(GoOutTopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Fully qualified class name. Keep it in step with the map key above.
      return "jp.co.peltara.tokkapp.presentation.goout.top.GoOutTopViewModel";
    }
  }
}
