/*
 * Provides GetMyStops by resolving a MyStopRepository and passing it to UseCaseModule's
 * provideGetMyStops. get() performs both steps on every call with no stored result, and the static
 * method adds the null check.
 */
package jp.co.peltara.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyStopRepository;
import jp.co.peltara.domain.usecase.GetMyStops;

public final class UseCaseModule_ProvideGetMyStopsFactory implements Factory<GetMyStops> {
  private final Provider<MyStopRepository> myStopRepositoryProvider;

  public UseCaseModule_ProvideGetMyStopsFactory(
      Provider<MyStopRepository> myStopRepositoryProvider) {
    this.myStopRepositoryProvider = myStopRepositoryProvider;
  }

  @Override
  public GetMyStops get() {
    return provideGetMyStops(myStopRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetMyStopsFactory create(
      Provider<MyStopRepository> myStopRepositoryProvider) {
    return new UseCaseModule_ProvideGetMyStopsFactory(myStopRepositoryProvider);
  }

  public static GetMyStops provideGetMyStops(MyStopRepository myStopRepository) {
    // Throws a NullPointerException if the module returns null, so consumers can rely on a
    // non-null GetMyStops.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetMyStops(myStopRepository));
  }
}
