/*
 * Creates MainViewModel objects for Dagger. The factory keeps a provider of EventTracker. Each
 * get() call asks that provider for a tracker and hands it to the static newInstance, which calls
 * the view model's constructor. create() only wraps a given provider in a new factory.
 */
package jp.co.peltara.tokkapp.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.tokkapp.ext.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<EventTracker> _eventTrackerProvider;

  public MainViewModel_Factory(Provider<EventTracker> _eventTrackerProvider) {
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(_eventTrackerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<EventTracker> _eventTrackerProvider) {
    return new MainViewModel_Factory(_eventTrackerProvider);
  }

  public static MainViewModel newInstance(EventTracker _eventTracker) {
    return new MainViewModel(_eventTracker);
  }
}
