/*
 * Builds GetOperationInformationImpl from a SettingRepository, resolving the provider each time
 * get() runs and constructing a new instance through newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;

public final class GetOperationInformationImpl_Factory implements Factory<GetOperationInformationImpl> {
  private final Provider<SettingRepository> _settingRepositoryProvider;

  public GetOperationInformationImpl_Factory(
      Provider<SettingRepository> _settingRepositoryProvider) {
    this._settingRepositoryProvider = _settingRepositoryProvider;
  }

  @Override
  public GetOperationInformationImpl get() {
    // A provider failure propagates out of get() unchanged; no null check follows, since a
    // constructor cannot return null.
    return newInstance(_settingRepositoryProvider.get());
  }

  public static GetOperationInformationImpl_Factory create(
      Provider<SettingRepository> _settingRepositoryProvider) {
    return new GetOperationInformationImpl_Factory(_settingRepositoryProvider);
  }

  /**
   * Static so callers holding a SettingRepository can skip the provider.
   */
  public static GetOperationInformationImpl newInstance(SettingRepository _settingRepository) {
    return new GetOperationInformationImpl(_settingRepository);
  }
}
