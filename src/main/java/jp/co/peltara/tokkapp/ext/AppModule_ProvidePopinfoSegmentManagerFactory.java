/*
 * Supplies a PopinfoSegmentManager on request: each get() call fetches a Context from the held
 * provider and passes it to AppModule.INSTANCE.providePopinfoSegmentManager.
 */
package jp.co.peltara.tokkapp.ext;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePopinfoSegmentManagerFactory implements Factory<PopinfoSegmentManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePopinfoSegmentManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PopinfoSegmentManager get() {
    // The Context is read from the provider on every call, so each get() asks the module method
    // again; this factory keeps no instance of its own.
    return providePopinfoSegmentManager(contextProvider.get());
  }

  public static AppModule_ProvidePopinfoSegmentManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePopinfoSegmentManagerFactory(contextProvider);
  }

  public static PopinfoSegmentManager providePopinfoSegmentManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePopinfoSegmentManager(context));
  }
}
