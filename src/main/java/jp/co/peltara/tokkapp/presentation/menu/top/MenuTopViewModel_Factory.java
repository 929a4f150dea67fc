/*
 * Builds MenuTopViewModel instances for Dagger: get() asks both stored providers for a
 * GetFunContent and an EventTracker, then passes them through newInstance to the constructor.
 * Storing the providers resolves nothing, because dependencies are fetched only when get() runs.
 */
package jp.co.peltara.tokkapp.presentation.menu.top;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetFunContent;
import jp.co.peltara.tokkapp.ext.EventTracker;

public final class MenuTopViewModel_Factory implements Factory<MenuTopViewModel> {
  private final Provider<GetFunContent> _getFunContentProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public MenuTopViewModel_Factory(Provider<GetFunContent> _getFunContentProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this._getFunContentProvider = _getFunContentProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MenuTopViewModel get() {
    // Each call asks both providers again and returns a new ViewModel. Java evaluates arguments
    // left to right, so GetFunContent is requested first.
    return newInstance(_getFunContentProvider.get(), eventTrackerProvider.get());
  }

  public static MenuTopViewModel_Factory create(
      Provider<GetFunContent> _getFunContentProvider, Provider<EventTracker> eventTrackerProvider) {
    return new MenuTopViewModel_Factory(_getFunContentProvider, eventTrackerProvider);
  }

  public static MenuTopViewModel newInstance(GetFunContent _getFunContent,
      EventTracker eventTracker) {
    return new MenuTopViewModel(_getFunContent, eventTracker);
  }
}
