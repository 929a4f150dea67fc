/*
 * Supplies GetOperationInformation from a SettingRepository through UseCaseModule's
 * provideGetOperationInformation. The factory holds just the repository provider, resolves it
 * inside get(), and routes the call through the static method so that a null module result throws
 * instead of reaching consumers.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;
import jp.co.peltara.domain.usecase.GetOperationInformation;

public final class UseCaseModule_ProvideGetOperationInformationFactory implements Factory<GetOperationInformation> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UseCaseModule_ProvideGetOperationInformationFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public GetOperationInformation get() {
    // Each call asks the provider again; whether the same repository comes back depends on that
    // provider, not on this factory.
    return provideGetOperationInformation(settingRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetOperationInformationFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UseCaseModule_ProvideGetOperationInformationFactory(settingRepositoryProvider);
  }

  public static GetOperationInformation provideGetOperationInformation(
      SettingRepository settingRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetOperationInformation(settingRepository));
  }
}
