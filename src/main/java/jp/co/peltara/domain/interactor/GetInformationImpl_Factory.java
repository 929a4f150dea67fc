/*
 * Builds GetInformationImpl from a SettingRepository; get() resolves the provider and passes the
 * result to newInstance, creating a new object on each call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;

public final class GetInformationImpl_Factory implements Factory<GetInformationImpl> {
  private final Provider<SettingRepository> _settingRepositoryProvider;

  public GetInformationImpl_Factory(Provider<SettingRepository> _settingRepositoryProvider) {
    this._settingRepositoryProvider = _settingRepositoryProvider;
  }

  @Override
  public GetInformationImpl get() {
    // Exceptions from the provider propagate unchanged; nothing here catches them.
    return newInstance(_settingRepositoryProvider.get());
  }

  public static GetInformationImpl_Factory create(
      Provider<SettingRepository> _settingRepositoryProvider) {
    return new GetInformationImpl_Factory(_settingRepositoryProvider);
  }

  /**
   * Direct constructor call, so no null check is required.
   */
  public static GetInformationImpl newInstance(SettingRepository _settingRepository) {
    return new GetInformationImpl(_settingRepository);
  }
}
