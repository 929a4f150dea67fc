/*
 * Creates UpdateInitStateImpl objects from a stored UserRepository provider; get() resolves it and
 * newInstance runs the UpdateInitStateImpl constructor, giving a new object per call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.UserRepository;

public final class UpdateInitStateImpl_Factory implements Factory<UpdateInitStateImpl> {
  private final Provider<UserRepository> _userRepositoryProvider;

  public UpdateInitStateImpl_Factory(Provider<UserRepository> _userRepositoryProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
  }

  @Override
  public UpdateInitStateImpl get() {
    return newInstance(_userRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; the provider is saved without being asked for a
   * repository.
   */
  public static UpdateInitStateImpl_Factory create(
      Provider<UserRepository> _userRepositoryProvider) {
    return new UpdateInitStateImpl_Factory(_userRepositoryProvider);
  }

  public static UpdateInitStateImpl newInstance(UserRepository _userRepository) {
    return new UpdateInitStateImpl(_userRepository);
  }
}
