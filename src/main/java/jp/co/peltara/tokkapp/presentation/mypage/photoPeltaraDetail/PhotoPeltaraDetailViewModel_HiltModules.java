package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoPeltaraDetailViewModel_HiltModules {
  private PhotoPeltaraDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key below exactly, or Hilt cannot match this key to the binding.
      return "jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail.PhotoPeltaraDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail.PhotoPeltaraDetailViewModel")
    public abstract ViewModel binds(PhotoPeltaraDetailViewModel vm);
  }
}
