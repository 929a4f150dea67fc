/*
 * Supplies PhotoPeltaraListViewModel to Dagger from a GetMedia provider and an EventTracker
 * provider held as fields. get() resolves both and forwards them to the static newInstance.
 * Callers that already have the dependencies can also use newInstance directly, and create()
 * merely wraps the providers.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetMedia;
import jp.co.peltara.tokkapp.ext.EventTracker;

/**
 * Builds a new PhotoPeltaraListViewModel on every get(); this factory caches nothing.
 */
public final class PhotoPeltaraListViewModel_Factory implements Factory<PhotoPeltaraListViewModel> {
  private final Provider<GetMedia> _getMediaProvider;

  private final Provider<EventTracker> _eventTrackerProvider;

  public PhotoPeltaraListViewModel_Factory(Provider<GetMedia> _getMediaProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._getMediaProvider = _getMediaProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public PhotoPeltaraListViewModel get() {
    // GetMedia is requested before EventTracker, by Java's left-to-right argument evaluation. Both
    // providers are asked again on every call.
    return newInstance(_getMediaProvider.get(), _eventTrackerProvider.get());
  }

  public static PhotoPeltaraListViewModel_Factory create(Provider<GetMedia> _getMediaProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new PhotoPeltaraListViewModel_Factory(_getMediaProvider, _eventTrackerProvider);
  }

  /**
   * Argument order must match the PhotoPeltaraListViewModel constructor.
   */
  public static PhotoPeltaraListViewModel newInstance(GetMedia _getMedia,
      EventTracker _eventTracker) {
    return new PhotoPeltaraListViewModel(_getMedia, _eventTracker);
  }
}
