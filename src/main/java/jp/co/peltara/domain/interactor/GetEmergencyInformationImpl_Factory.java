/*
 * Builds GetEmergencyInformationImpl from a SettingRepository, resolving the provider on every
 * get() and constructing a new instance via newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;

public final class GetEmergencyInformationImpl_Factory implements Factory<GetEmergencyInformationImpl> {
  private final Provider<SettingRepository> _settingRepositoryProvider;

  public GetEmergencyInformationImpl_Factory(
      Provider<SettingRepository> _settingRepositoryProvider) {
    this._settingRepositoryProvider = _settingRepositoryProvider;
  }

  @Override
  public GetEmergencyInformationImpl get() {
    // Whether successive calls share one SettingRepository depends on the provider's scoping; this
    // factory adds no caching.
    return newInstance(_settingRepositoryProvider.get());
  }

  public static GetEmergencyInformationImpl_Factory create(
      Provider<SettingRepository> _settingRepositoryProvider) {
    return new GetEmergencyInformationImpl_Factory(_settingRepositoryProvider);
  }

  /**
   * Plain constructor call, usable without any provider.
   */
  public static GetEmergencyInformationImpl newInstance(SettingRepository _settingRepository) {
    return new GetEmergencyInformationImpl(_settingRepository);
  }
}
