/*
 * Builds CheckVersionImpl from a SettingRepository; each get() resolves the provider and
 * constructs a fresh instance through newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;

public final class CheckVersionImpl_Factory implements Factory<CheckVersionImpl> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public CheckVersionImpl_Factory(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public CheckVersionImpl get() {
    // A failure inside the provider propagates out of get() unchanged.
    return newInstance(settingRepositoryProvider.get());
  }

  public static CheckVersionImpl_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new CheckVersionImpl_Factory(settingRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so no null check is needed and the result is never null.
   */
  public static CheckVersionImpl newInstance(SettingRepository settingRepository) {
    return new CheckVersionImpl(settingRepository);
  }
}
