/*
 * Builds GetMyStopsImpl from a MyStopRepository; get() resolves the provider and hands it to
 * newInstance, producing a new object on each call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyStopRepository;

public final class GetMyStopsImpl_Factory implements Factory<GetMyStopsImpl> {
  /**
   * The provider stays unresolved until get() runs.
   */
  private final Provider<MyStopRepository> _myStopRepositoryProvider;

  public GetMyStopsImpl_Factory(Provider<MyStopRepository> _myStopRepositoryProvider) {
    this._myStopRepositoryProvider = _myStopRepositoryProvider;
  }

  @Override
  public GetMyStopsImpl get() {
    return newInstance(_myStopRepositoryProvider.get());
  }

  public static GetMyStopsImpl_Factory create(
      Provider<MyStopRepository> _myStopRepositoryProvider) {
    return new GetMyStopsImpl_Factory(_myStopRepositoryProvider);
  }

  /**
   * Lets a caller with a resolved MyStopRepository build the use case without a provider.
   */
  public static GetMyStopsImpl newInstance(MyStopRepository _myStopRepository) {
    return new GetMyStopsImpl(_myStopRepository);
  }
}
