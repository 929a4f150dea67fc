/*
 * Supplies GetEmergencyInformation from a SettingRepository via UseCaseModule's
 * provideGetEmergencyInformation. get() obtains the repository from its provider and passes it
 * through the static method, which throws a NullPointerException if the module yields null; the
 * factory itself keeps no result between calls.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;
import jp.co.peltara.domain.usecase.GetEmergencyInformation;

public final class UseCaseModule_ProvideGetEmergencyInformationFactory implements Factory<GetEmergencyInformation> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UseCaseModule_ProvideGetEmergencyInformationFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    // Stores the provider without calling it, so building the factory has no effect on
    // SettingRepository; create() does the same.
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public GetEmergencyInformation get() {
    return provideGetEmergencyInformation(settingRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetEmergencyInformationFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UseCaseModule_ProvideGetEmergencyInformationFactory(settingRepositoryProvider);
  }

  public static GetEmergencyInformation provideGetEmergencyInformation(
      SettingRepository settingRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetEmergencyInformation(settingRepository));
  }
}
