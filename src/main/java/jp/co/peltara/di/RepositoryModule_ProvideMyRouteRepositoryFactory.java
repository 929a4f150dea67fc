/*
 * Produces a MyRouteRepository from a Context and two SharedPreferences. Each get() call takes
 * them fresh from their providers and passes them straight to
 * RepositoryModule.INSTANCE.provideMyRouteRepository. The static provideMyRouteRepository lets a
 * caller that already holds the values skip the providers.
 */
package jp.co.peltara.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyRouteRepository;

public final class RepositoryModule_ProvideMyRouteRepositoryFactory implements Factory<MyRouteRepository> {
  private final Provider<Context> contextProvider;

  /**
   * This provider has the same SharedPreferences type as jsonPrefsProvider, and the two are
   * matched only by position. The arguments to create() must therefore stay in the order context,
   * stop data, json.
   */
  private final Provider<SharedPreferences> stopDataPrefsProvider;

  private final Provider<SharedPreferences> jsonPrefsProvider;

  public RepositoryModule_ProvideMyRouteRepositoryFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<SharedPreferences> jsonPrefsProvider) {
    this.contextProvider = contextProvider;
    this.stopDataPrefsProvider = stopDataPrefsProvider;
    this.jsonPrefsProvider = jsonPrefsProvider;
  }

  @Override
  public MyRouteRepository get() {
    return provideMyRouteRepository(contextProvider.get(), stopDataPrefsProvider.get(), jsonPrefsProvider.get());
  }

  public static RepositoryModule_ProvideMyRouteRepositoryFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<SharedPreferences> jsonPrefsProvider) {
    return new RepositoryModule_ProvideMyRouteRepositoryFactory(contextProvider, stopDataPrefsProvider, jsonPrefsProvider);
  }

  public static MyRouteRepository provideMyRouteRepository(Context context,
      SharedPreferences stopDataPrefs, SharedPreferences jsonPrefs) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the object being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMyRouteRepository(context, stopDataPrefs, jsonPrefs));
  }
}
