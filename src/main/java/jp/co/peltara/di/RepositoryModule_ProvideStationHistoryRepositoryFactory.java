/*
 * Builds a StationHistoryRepository from a Context and the stop-data SharedPreferences. get()
 * pulls both from their providers on every call and forwards them, Context first, to
 * RepositoryModule.INSTANCE.provideStationHistoryRepository.
 */
package jp.co.peltara.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationHistoryRepository;

public final class RepositoryModule_ProvideStationHistoryRepositoryFactory implements Factory<StationHistoryRepository> {
  private final Provider<Context> contextProvider;

  /**
   * This is the only preference source this repository receives. The JSON and app preferences used
   * by other repositories are not passed here.
   */
  private final Provider<SharedPreferences> stopDataPrefsProvider;

  public RepositoryModule_ProvideStationHistoryRepositoryFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> stopDataPrefsProvider) {
    this.contextProvider = contextProvider;
    this.stopDataPrefsProvider = stopDataPrefsProvider;
  }

  @Override
  public StationHistoryRepository get() {
    return provideStationHistoryRepository(contextProvider.get(), stopDataPrefsProvider.get());
  }

  public static RepositoryModule_ProvideStationHistoryRepositoryFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> stopDataPrefsProvider) {
    return new RepositoryModule_ProvideStationHistoryRepositoryFactory(contextProvider, stopDataPrefsProvider);
  }

  public static StationHistoryRepository provideStationHistoryRepository(Context context,
      SharedPreferences stopDataPrefs) {
    // A null result from the module method throws NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStationHistoryRepository(context, stopDataPrefs));
  }
}
