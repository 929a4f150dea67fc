package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara;

/**
 * Hilt's component implements this to fill PhotoPeltaraListFragment's injected fields.
 */
public interface PhotoPeltaraListFragment_GeneratedInjector {
  void injectPhotoPeltaraListFragment(PhotoPeltaraListFragment photoPeltaraListFragment);
}
