/*
 * Produces PhotoPeltaraDetailViewModel for Dagger from a single EventTracker provider. create()
 * and the constructor just store it, and get() resolves it and passes the result through
 * newInstance to the constructor.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.tokkapp.ext.EventTracker;

/**
 * Builds a new PhotoPeltaraDetailViewModel on every get(); the factory itself keeps only the
 * provider.
 */
public final class PhotoPeltaraDetailViewModel_Factory implements Factory<PhotoPeltaraDetailViewModel> {
  private final Provider<EventTracker> _eventTrackerProvider;

  public PhotoPeltaraDetailViewModel_Factory(Provider<EventTracker> _eventTrackerProvider) {
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public PhotoPeltaraDetailViewModel get() {
    // The provider is asked anew on each call, so its own scoping decides whether the ViewModels
    // share one EventTracker.
    return newInstance(_eventTrackerProvider.get());
  }

  public static PhotoPeltaraDetailViewModel_Factory create(
      Provider<EventTracker> _eventTrackerProvider) {
    return new PhotoPeltaraDetailViewModel_Factory(_eventTrackerProvider);
  }

  public static PhotoPeltaraDetailViewModel newInstance(EventTracker _eventTracker) {
    return new PhotoPeltaraDetailViewModel(_eventTracker);
  }
}
