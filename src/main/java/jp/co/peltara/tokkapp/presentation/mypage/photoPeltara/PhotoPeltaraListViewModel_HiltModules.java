/*
 * Links PhotoPeltaraListViewModel into Hilt's ViewModel lookup in two parts that share one string,
 * the class's fully qualified name. KeyModule contributes the name to the key set in the
 * activity-retained component. BindsModule, in the ViewModel component, binds the ViewModel into
 * the map under that key. Private constructors keep the holder and modules from being
 * instantiated.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara;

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

public final class PhotoPeltaraListViewModel_HiltModules {
  private PhotoPeltaraListViewModel_HiltModules() {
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
      return "jp.co.peltara.tokkapp.presentation.mypage.photoPeltara.PhotoPeltaraListViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.mypage.photoPeltara.PhotoPeltaraListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhotoPeltaraListViewModel vm);
  }
}
