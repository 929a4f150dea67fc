/*
 * Provides LoadInitState by resolving a UserRepository from its provider and passing it through
 * provideLoadInitState to UseCaseModule.INSTANCE.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.UserRepository;
import jp.co.peltara.domain.usecase.LoadInitState;

public final class UseCaseModule_ProvideLoadInitStateFactory implements Factory<LoadInitState> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideLoadInitStateFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoadInitState get() {
    // The user repository is requested anew on each call; any scoping or reuse lies with the
    // provider, not with this factory.
    return provideLoadInitState(userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLoadInitStateFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideLoadInitStateFactory(userRepositoryProvider);
  }

  public static LoadInitState provideLoadInitState(UserRepository userRepository) {
    // Throws instead of returning null if the module yields no LoadInitState.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoadInitState(userRepository));
  }
}
