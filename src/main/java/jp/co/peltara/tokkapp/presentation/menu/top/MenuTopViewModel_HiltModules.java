package jp.co.peltara.tokkapp.presentation.menu.top;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuTopViewModel_HiltModules {
  private MenuTopViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key below character for character, or Hilt cannot match the key to the
      // binding.
      return "jp.co.peltara.tokkapp.presentation.menu.top.MenuTopViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.menu.top.MenuTopViewModel")
    public abstract ViewModel binds(MenuTopViewModel vm);
  }
}
