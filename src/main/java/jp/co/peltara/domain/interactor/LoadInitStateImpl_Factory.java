/*
 * Creates LoadInitStateImpl objects from a stored UserRepository provider, resolving it inside
 * get() and handing construction to newInstance.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.UserRepository;

public final class LoadInitStateImpl_Factory implements Factory<LoadInitStateImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoadInitStateImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoadInitStateImpl get() {
    // Each call returns a new LoadInitStateImpl; any sharing of the UserRepository is up to the
    // provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static LoadInitStateImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new LoadInitStateImpl_Factory(userRepositoryProvider);
  }

  public static LoadInitStateImpl newInstance(UserRepository userRepository) {
    return new LoadInitStateImpl(userRepository);
  }
}
