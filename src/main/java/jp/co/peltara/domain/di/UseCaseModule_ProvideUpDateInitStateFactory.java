/*
 * Supplies UpdateInitState by handing a UserRepository, fetched from the provider at each get()
 * call, to UseCaseModule.INSTANCE.provideUpDateInitState.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.UserRepository;
import jp.co.peltara.domain.usecase.UpdateInitState;

public final class UseCaseModule_ProvideUpDateInitStateFactory implements Factory<UpdateInitState> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideUpDateInitStateFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateInitState get() {
    // No caching here: each call runs the module method again, so repeat calls may produce
    // distinct objects.
    return provideUpDateInitState(userRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same provider.
   */
  public static UseCaseModule_ProvideUpDateInitStateFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideUpDateInitStateFactory(userRepositoryProvider);
  }

  public static UpdateInitState provideUpDateInitState(UserRepository userRepository) {
    // A null from the module method fails fast as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUpDateInitState(userRepository));
  }
}
