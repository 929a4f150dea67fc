/*
 * Supplies SaveTermOfServiceVersionImpl objects through dagger.internal.Factory. It holds a
 * SettingRepository provider that is resolved only inside get(), before newInstance runs the
 * constructor.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;

public final class SaveTermOfServiceVersionImpl_Factory implements Factory<SaveTermOfServiceVersionImpl> {
  private final Provider<SettingRepository> _settingRepositoryProvider;

  public SaveTermOfServiceVersionImpl_Factory(
      Provider<SettingRepository> _settingRepositoryProvider) {
    this._settingRepositoryProvider = _settingRepositoryProvider;
  }

  @Override
  public SaveTermOfServiceVersionImpl get() {
    // Each call builds a new object; whether the SettingRepository behind it is shared depends
    // only on the provider.
    return newInstance(_settingRepositoryProvider.get());
  }

  public static SaveTermOfServiceVersionImpl_Factory create(
      Provider<SettingRepository> _settingRepositoryProvider) {
    return new SaveTermOfServiceVersionImpl_Factory(_settingRepositoryProvider);
  }

  public static SaveTermOfServiceVersionImpl newInstance(
      SettingRepository _settingRepository) {
    return new SaveTermOfServiceVersionImpl(_settingRepository);
  }
}
