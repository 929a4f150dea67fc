/*
 * Supplies GetInformation from a SettingRepository through UseCaseModule's provideGetInformation.
 * create() and the constructor both just store the provider, get() resolves it and calls the
 * static method, and that method null-checks the module's result.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;
import jp.co.peltara.domain.usecase.GetInformation;

public final class UseCaseModule_ProvideGetInformationFactory implements Factory<GetInformation> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UseCaseModule_ProvideGetInformationFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public GetInformation get() {
    // No caching: every call asks the provider again and reruns the module method, so repeated
    // calls may yield distinct GetInformation objects depending on the module.
    return provideGetInformation(settingRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetInformationFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UseCaseModule_ProvideGetInformationFactory(settingRepositoryProvider);
  }

  public static GetInformation provideGetInformation(SettingRepository settingRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetInformation(settingRepository));
  }
}
