/*
 * Supplies SaveTermOfServiceVersion, the only use case in these factories built from a
 * SettingRepository. A factory made by create holds the provider. get resolves it and passes it to
 * provideSaveTermOfServiceVersion, which obtains the use case from UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SettingRepository;
import jp.co.peltara.domain.usecase.SaveTermOfServiceVersion;

public final class UseCaseModule_ProvideSaveTermOfServiceVersionFactory implements Factory<SaveTermOfServiceVersion> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UseCaseModule_ProvideSaveTermOfServiceVersionFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public SaveTermOfServiceVersion get() {
    // The setting repository is requested only when get runs, not at construction.
    return provideSaveTermOfServiceVersion(settingRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveTermOfServiceVersionFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UseCaseModule_ProvideSaveTermOfServiceVersionFactory(settingRepositoryProvider);
  }

  public static SaveTermOfServiceVersion provideSaveTermOfServiceVersion(
      SettingRepository settingRepository) {
    // checkNotNullFromProvides throws on a null result, so get never returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveTermOfServiceVersion(settingRepository));
  }
}
