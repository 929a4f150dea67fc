/*
 * Builds TermOfServiceViewModel instances for Dagger from three providers: the init-state updater,
 * the saver for the terms-of-service version, and the event tracker. Each get() call asks each
 * provider for a value and passes the values to newInstance. The static create wraps providers
 * into a factory, and newInstance constructs the view model directly from objects the caller
 * already has.
 */
package jp.co.peltara.tokkapp.presentation.term;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.SaveTermOfServiceVersion;
import jp.co.peltara.domain.usecase.UpdateInitState;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class TermOfServiceViewModel_Factory implements Factory<TermOfServiceViewModel> {
  private final Provider<UpdateInitState> updateInitStateProvider;

  private final Provider<SaveTermOfServiceVersion> saveTermOfServiceVersionProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TermOfServiceViewModel_Factory(Provider<UpdateInitState> updateInitStateProvider,
      Provider<SaveTermOfServiceVersion> saveTermOfServiceVersionProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.updateInitStateProvider = updateInitStateProvider;
    this.saveTermOfServiceVersionProvider = saveTermOfServiceVersionProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TermOfServiceViewModel get() {
    // Values are fetched on every call, so any sharing between view models comes from the
    // providers' scoping. The argument order follows the TermOfServiceViewModel constructor and
    // must change with it.
    return newInstance(updateInitStateProvider.get(), saveTermOfServiceVersionProvider.get(), eventTrackerProvider.get());
  }

  public static TermOfServiceViewModel_Factory create(
      Provider<UpdateInitState> updateInitStateProvider,
      Provider<SaveTermOfServiceVersion> saveTermOfServiceVersionProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new TermOfServiceViewModel_Factory(updateInitStateProvider, saveTermOfServiceVersionProvider, eventTrackerProvider);
  }

  /**
   * Direct construction with no providers involved; get() routes through here so both paths build
   * the object the same way.
   */
  public static TermOfServiceViewModel newInstance(UpdateInitState updateInitState,
      SaveTermOfServiceVersion saveTermOfServiceVersion, EventTracker eventTracker) {
    return new TermOfServiceViewModel(updateInitState, saveTermOfServiceVersion, eventTracker);
  }
}
