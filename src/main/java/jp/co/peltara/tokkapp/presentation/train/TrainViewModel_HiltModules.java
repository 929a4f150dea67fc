package jp.co.peltara.tokkapp.presentation.train;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrainViewModel_HiltModules {
  private TrainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal KeyModule's string, or Hilt cannot locate TrainViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.train.TrainViewModel")
    public abstract ViewModel binds(TrainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers TrainViewModel's class name in the key set used for lookup.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "jp.co.peltara.tokkapp.presentation.train.TrainViewModel";
    }
  }
}
