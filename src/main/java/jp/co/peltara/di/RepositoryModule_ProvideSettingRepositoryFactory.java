/*
 * Wraps RepositoryModule.INSTANCE.provideSettingRepository as a Dagger Factory whose only input is
 * the app SharedPreferences. get() fetches that value from its provider on every call and builds
 * the result through the module.
 */
package jp.co.peltara.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;

public final class RepositoryModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<SharedPreferences> appPrefsProvider;

  public RepositoryModule_ProvideSettingRepositoryFactory(
      Provider<SharedPreferences> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public SettingRepository get() {
    return provideSettingRepository(appPrefsProvider.get());
  }

  public static RepositoryModule_ProvideSettingRepositoryFactory create(
      Provider<SharedPreferences> appPrefsProvider) {
    return new RepositoryModule_ProvideSettingRepositoryFactory(appPrefsProvider);
  }

  public static SettingRepository provideSettingRepository(SharedPreferences appPrefs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of this static helper never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSettingRepository(appPrefs));
  }
}
