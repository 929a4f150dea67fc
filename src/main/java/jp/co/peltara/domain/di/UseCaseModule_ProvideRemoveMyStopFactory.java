/*
 * Provides RemoveMyStop from a MyStopRepository. The provider is stored at construction and
 * resolved on every get, then passed to provideRemoveMyStop, which asks UseCaseModule.INSTANCE for
 * the use case and throws if it returns null.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyStopRepository;
import jp.co.peltara.domain.usecase.RemoveMyStop;

public final class UseCaseModule_ProvideRemoveMyStopFactory implements Factory<RemoveMyStop> {
  private final Provider<MyStopRepository> myStopRepositoryProvider;

  public UseCaseModule_ProvideRemoveMyStopFactory(
      Provider<MyStopRepository> myStopRepositoryProvider) {
    this.myStopRepositoryProvider = myStopRepositoryProvider;
  }

  @Override
  public RemoveMyStop get() {
    // No instance is cached here, so repeated calls go back to the provider and the module each
    // time.
    return provideRemoveMyStop(myStopRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRemoveMyStopFactory create(
      Provider<MyStopRepository> myStopRepositoryProvider) {
    return new UseCaseModule_ProvideRemoveMyStopFactory(myStopRepositoryProvider);
  }

  public static RemoveMyStop provideRemoveMyStop(MyStopRepository myStopRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRemoveMyStop(myStopRepository));
  }
}
