/*
 * Supplies an EventTracker on request: get() pulls a Context from the held provider and hands it
 * to AppModule.INSTANCE.provideEventTracker, which may not return null.
 */
package jp.co.peltara.tokkapp.ext;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideEventTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventTracker get() {
    return provideEventTracker(contextProvider.get());
  }

  public static AppModule_ProvideEventTrackerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideEventTrackerFactory(contextProvider);
  }

  public static EventTracker provideEventTracker(Context context) {
    // checkNotNullFromProvides throws instead of letting a null from the module method reach
    // callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventTracker(context));
  }
}
