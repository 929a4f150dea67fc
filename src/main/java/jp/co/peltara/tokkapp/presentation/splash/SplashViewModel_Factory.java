/*
 * Builds SplashViewModel instances for Dagger. The factory keeps one Provider per constructor
 * dependency: the init-state loader, version checker, init-state updater and event tracker. Each
 * get() call asks every provider for a value and hands the values to newInstance. The static
 * create wraps existing providers into a factory, and newInstance constructs the view model from
 * objects the caller already has.
 */
package jp.co.peltara.tokkapp.presentation.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.CheckVersion;
import jp.co.peltara.domain.usecase.LoadInitState;
import jp.co.peltara.domain.usecase.UpdateInitState;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LoadInitState> loadInitStateProvider;

  private final Provider<CheckVersion> checkVersionProvider;

  private final Provider<UpdateInitState> updateInitStateProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SplashViewModel_Factory(Provider<LoadInitState> loadInitStateProvider,
      Provider<CheckVersion> checkVersionProvider,
      Provider<UpdateInitState> updateInitStateProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.loadInitStateProvider = loadInitStateProvider;
    this.checkVersionProvider = checkVersionProvider;
    this.updateInitStateProvider = updateInitStateProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are asked on every call, so whether two view models share a use case depends on
    // how each provider is scoped. The argument order must match the SplashViewModel constructor
    // exactly.
    return newInstance(loadInitStateProvider.get(), checkVersionProvider.get(), updateInitStateProvider.get(), eventTrackerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<LoadInitState> loadInitStateProvider,
      Provider<CheckVersion> checkVersionProvider,
      Provider<UpdateInitState> updateInitStateProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SplashViewModel_Factory(loadInitStateProvider, checkVersionProvider, updateInitStateProvider, eventTrackerProvider);
  }

  /**
   * Skips the providers entirely: whatever objects are passed go straight into the constructor,
   * and get() reaches the same constructor through this method.
   */
  public static SplashViewModel newInstance(LoadInitState loadInitState, CheckVersion checkVersion,
      UpdateInitState updateInitState, EventTracker eventTracker) {
    return new SplashViewModel(loadInitState, checkVersion, updateInitState, eventTracker);
  }
}
