/*
 * Builds a BusStopRepository for Dagger by taking two SharedPreferences and a Context from
 * providers and passing them to RepositoryModule.INSTANCE.provideBusStopRepository. Each get()
 * call resolves all three providers again and calls the module method again. The factory keeps no
 * repository of its own.
 */
package jp.co.peltara.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.BusStopRepository;

public final class RepositoryModule_ProvideBusStopRepositoryFactory implements Factory<BusStopRepository> {
  /**
   * Both preference providers have the same type, so only their position tells them apart.
   * Swapping them in create() or in the constructor would still compile and would pass the wrong
   * preferences.
   */
  private final Provider<SharedPreferences> jsonPrefsProvider;

  private final Provider<SharedPreferences> stopDataPrefsProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideBusStopRepositoryFactory(
      Provider<SharedPreferences> jsonPrefsProvider,
      Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<Context> contextProvider) {
    this.jsonPrefsProvider = jsonPrefsProvider;
    this.stopDataPrefsProvider = stopDataPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusStopRepository get() {
    // The arguments go in the order json, stop data, context, which matches the parameter order of
    // the static provideBusStopRepository.
    return provideBusStopRepository(jsonPrefsProvider.get(), stopDataPrefsProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideBusStopRepositoryFactory create(
      Provider<SharedPreferences> jsonPrefsProvider,
      Provider<SharedPreferences> stopDataPrefsProvider,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideBusStopRepositoryFactory(jsonPrefsProvider, stopDataPrefsProvider, contextProvider);
  }

  public static BusStopRepository provideBusStopRepository(SharedPreferences jsonPrefs,
      SharedPreferences stopDataPrefs, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // a null never reaches the object being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBusStopRepository(jsonPrefs, stopDataPrefs, context));
  }
}
