package jp.co.peltara.tokkapp.presentation.term;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TermOfServiceViewModel_HiltModules {
  private TermOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key string must match KeyModule.provide() exactly, or the ViewModel lookup fails at runtime.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.term.TermOfServiceViewModel")
    public abstract ViewModel binds(TermOfServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class name as an allowed key. A typo here breaks lookup, not compilation.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.term.TermOfServiceViewModel";
    }
  }
}
