/*
 * Supplies a UserRepository built from the app SharedPreferences alone. get() reads the
 * preferences from the provider on each call and passes them to
 * RepositoryModule.INSTANCE.provideUserRepository.
 */
package jp.co.peltara.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.UserRepository;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<SharedPreferences> appPrefsProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<SharedPreferences> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(appPrefsProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<SharedPreferences> appPrefsProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(appPrefsProvider);
  }

  public static UserRepository provideUserRepository(SharedPreferences appPrefs) {
    // A null from the module method raises NullPointerException here, so both get() and direct
    // callers always receive a non-null UserRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(appPrefs));
  }
}
