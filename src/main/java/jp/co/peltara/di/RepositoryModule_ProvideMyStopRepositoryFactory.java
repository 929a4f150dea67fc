/*
 * Creates a MyStopRepository by reading a Context, stop-data preferences and JSON preferences from
 * providers and handing them to RepositoryModule.INSTANCE.provideMyStopRepository. Neither the
 * inputs nor the result are cached, so every get() queries the providers and calls the module
 * again.
 */
package jp.co.peltara.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyStopRepository;

public final class RepositoryModule_ProvideMyStopRepositoryFactory implements Factory<MyStopRepository> {
  private final Provider<Context> contextProvider;

  /**
   * The two preference providers share one type, so the compiler cannot catch a mix-up. The
   * stop-data provider must stay second and the JSON provider third in the constructor and in
   * create().
   */
  private final Provider<SharedPreferences> stopDataPrefsProvider;

  private final Provider<SharedPreferences> jsonPrefsProvider;

  public RepositoryModule_ProvideMyStopRepositoryFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<SharedPreferences> jsonPrefsProvider) {
    this.contextProvider = contextProvider;
    this.stopDataPrefsProvider = stopDataPrefsProvider;
    this.jsonPrefsProvider = jsonPrefsProvider;
  }

  @Override
  public MyStopRepository get() {
    return provideMyStopRepository(contextProvider.get(), stopDataPrefsProvider.get(), jsonPrefsProvider.get());
  }

  public static RepositoryModule_ProvideMyStopRepositoryFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<SharedPreferences> jsonPrefsProvider) {
    return new RepositoryModule_ProvideMyStopRepositoryFactory(contextProvider, stopDataPrefsProvider, jsonPrefsProvider);
  }

  public static MyStopRepository provideMyStopRepository(Context context,
      SharedPreferences stopDataPrefs, SharedPreferences jsonPrefs) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers always get a non-null MyStopRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMyStopRepository(context, stopDataPrefs, jsonPrefs));
  }
}
