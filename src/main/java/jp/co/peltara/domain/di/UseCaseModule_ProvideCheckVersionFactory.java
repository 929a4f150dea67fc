/*
 * Supplies CheckVersion instances by resolving a SettingRepository and passing it to
 * UseCaseModule's provideCheckVersion, failing fast if that method returns null. Callers holding a
 * Provider use create() and get(), while callers that already have a repository can call
 * provideCheckVersion directly.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;
import jp.co.peltara.domain.usecase.CheckVersion;

public final class UseCaseModule_ProvideCheckVersionFactory implements Factory<CheckVersion> {
  /**
   * Resolved anew on every get(); this class keeps no CheckVersion between calls.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UseCaseModule_ProvideCheckVersionFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public CheckVersion get() {
    return provideCheckVersion(settingRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCheckVersionFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UseCaseModule_ProvideCheckVersionFactory(settingRepositoryProvider);
  }

  public static CheckVersion provideCheckVersion(SettingRepository settingRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCheckVersion(settingRepository));
  }
}
