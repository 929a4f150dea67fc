/*
 * Creates AppSettingViewModel objects for Dagger. The factory keeps an EventTracker provider and
 * calls it on every get(). It passes the tracker to the static newInstance, which invokes the
 * constructor. create() only wraps a given provider in a new factory, so each call to it yields a
 * separate factory object.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.tokkapp.ext.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSettingViewModel_Factory implements Factory<AppSettingViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  public AppSettingViewModel_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AppSettingViewModel get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static AppSettingViewModel_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new AppSettingViewModel_Factory(eventTrackerProvider);
  }

  public static AppSettingViewModel newInstance(EventTracker eventTracker) {
    return new AppSettingViewModel(eventTracker);
  }
}
