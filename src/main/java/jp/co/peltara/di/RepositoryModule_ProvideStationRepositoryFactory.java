/*
 * Assembles a StationRepository from a Context and three separate SharedPreferences: json, stop
 * data and app. Each get() call queries all four providers once, then calls
 * RepositoryModule.INSTANCE.provideStationRepository with them. The static create() and
 * provideStationRepository take the same inputs in the same order, with or without providers.
 */
package jp.co.peltara.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;

public final class RepositoryModule_ProvideStationRepositoryFactory implements Factory<StationRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Three providers here share the SharedPreferences type. A swap between any two would compile
   * unnoticed, so the constructor and create() must keep the order json, stop data, app.
   */
  private final Provider<SharedPreferences> jsonPrefsProvider;

  private final Provider<SharedPreferences> stopDataPrefsProvider;

  private final Provider<SharedPreferences> appPrefsProvider;

  public RepositoryModule_ProvideStationRepositoryFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> jsonPrefsProvider,
      Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<SharedPreferences> appPrefsProvider) {
    this.contextProvider = contextProvider;
    this.jsonPrefsProvider = jsonPrefsProvider;
    this.stopDataPrefsProvider = stopDataPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public StationRepository get() {
    // The order here is context, json, stop data, app, which matches the parameters of the static
    // provideStationRepository.
    return provideStationRepository(contextProvider.get(), jsonPrefsProvider.get(), stopDataPrefsProvider.get(), appPrefsProvider.get());
  }

  public static RepositoryModule_ProvideStationRepositoryFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> jsonPrefsProvider,
      Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<SharedPreferences> appPrefsProvider) {
    return new RepositoryModule_ProvideStationRepositoryFactory(contextProvider, jsonPrefsProvider, stopDataPrefsProvider, appPrefsProvider);
  }

  public static StationRepository provideStationRepository(Context context,
      SharedPreferences jsonPrefs, SharedPreferences stopDataPrefs, SharedPreferences appPrefs) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so the
    // injected StationRepository is never null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStationRepository(context, jsonPrefs, stopDataPrefs, appPrefs));
  }
}
