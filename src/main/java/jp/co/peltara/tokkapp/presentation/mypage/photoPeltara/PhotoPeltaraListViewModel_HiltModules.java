package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoPeltaraListViewModel_HiltModules {
  private PhotoPeltaraListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key below exactly, or Hilt cannot match this key to the binding.
      return "jp.co.peltara.tokkapp.presentation.mypage.photoPeltara.PhotoPeltaraListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.mypage.photoPeltara.PhotoPeltaraListViewModel")
    public abstract ViewModel binds(PhotoPeltaraListViewModel vm);
  }
}
