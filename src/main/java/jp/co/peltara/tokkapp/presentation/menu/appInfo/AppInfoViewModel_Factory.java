/*
 * Creates AppInfoViewModel objects for Dagger from two providers, one for CheckVersion and one for
 * EventTracker. On every call, get() asks each provider for a value and passes both to
 * newInstance, which calls the constructor. create() only wraps the two providers in a new
 * factory.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.CheckVersion;
import jp.co.peltara.tokkapp.ext.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInfoViewModel_Factory implements Factory<AppInfoViewModel> {
  private final Provider<CheckVersion> checkVersionProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public AppInfoViewModel_Factory(Provider<CheckVersion> checkVersionProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.checkVersionProvider = checkVersionProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AppInfoViewModel get() {
    // A new view model is built on each call. Whether its dependencies are shared between view
    // models depends on the scope behind each provider.
    return newInstance(checkVersionProvider.get(), eventTrackerProvider.get());
  }

  public static AppInfoViewModel_Factory create(Provider<CheckVersion> checkVersionProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AppInfoViewModel_Factory(checkVersionProvider, eventTrackerProvider);
  }

  public static AppInfoViewModel newInstance(CheckVersion checkVersion,
      EventTracker eventTracker) {
    return new AppInfoViewModel(checkVersion, eventTracker);
  }
}
