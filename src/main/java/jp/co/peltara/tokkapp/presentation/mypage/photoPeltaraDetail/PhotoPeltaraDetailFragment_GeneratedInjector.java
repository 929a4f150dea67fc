package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail;

/**
 * Hilt's component implements this to fill PhotoPeltaraDetailFragment's injected fields.
 */
public interface PhotoPeltaraDetailFragment_GeneratedInjector {
  void injectPhotoPeltaraDetailFragment(PhotoPeltaraDetailFragment photoPeltaraDetailFragment);
}
