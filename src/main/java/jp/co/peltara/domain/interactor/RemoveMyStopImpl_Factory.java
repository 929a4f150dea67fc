/*
 * Produces RemoveMyStopImpl objects: a MyStopRepository provider is held from construction and
 * resolved on every get() call, and newInstance runs the RemoveMyStopImpl constructor.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.MyStopRepository;

public final class RemoveMyStopImpl_Factory implements Factory<RemoveMyStopImpl> {
  private final Provider<MyStopRepository> _myStopRepositoryProvider;

  /**
   * Only stores the provider; nothing is looked up until get(), so building the factory touches no
   * repository.
   */
  public RemoveMyStopImpl_Factory(Provider<MyStopRepository> _myStopRepositoryProvider) {
    this._myStopRepositoryProvider = _myStopRepositoryProvider;
  }

  @Override
  public RemoveMyStopImpl get() {
    return newInstance(_myStopRepositoryProvider.get());
  }

  public static RemoveMyStopImpl_Factory create(
      Provider<MyStopRepository> _myStopRepositoryProvider) {
    return new RemoveMyStopImpl_Factory(_myStopRepositoryProvider);
  }

  public static RemoveMyStopImpl newInstance(MyStopRepository _myStopRepository) {
    return new RemoveMyStopImpl(_myStopRepository);
  }
}
