/*
 * Registers MyPageTopViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, in ViewModelComponent, puts the view model into a map under its fully qualified
 * class name. KeyModule, in ActivityRetainedComponent, adds the same string to the key set. Both
 * strings must stay equal to each other and to the class's real name, so moving or renaming the
 * class means updating both. Private constructors keep either holder from being instantiated.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top;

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

public final class MyPageTopViewModel_HiltModules {
  private MyPageTopViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.mypage.top.MyPageTopViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyPageTopViewModel vm);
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
      return "jp.co.peltara.tokkapp.presentation.mypage.top.MyPageTopViewModel";
    }
  }
}
