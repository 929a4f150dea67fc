/*
 * Supplies GetSpotSearchHistoryImpl objects through dagger.internal.Factory, keeping a
 * SpotRepository provider and resolving it afresh on every get() call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class GetSpotSearchHistoryImpl_Factory implements Factory<GetSpotSearchHistoryImpl> {
  private final Provider<SpotRepository> repositoryProvider;

  public GetSpotSearchHistoryImpl_Factory(Provider<SpotRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSpotSearchHistoryImpl get() {
    // Whether successive results share one repository depends on what the provider returns; this
    // class keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetSpotSearchHistoryImpl_Factory create(
      Provider<SpotRepository> repositoryProvider) {
    return new GetSpotSearchHistoryImpl_Factory(repositoryProvider);
  }

  public static GetSpotSearchHistoryImpl newInstance(SpotRepository repository) {
    return new GetSpotSearchHistoryImpl(repository);
  }
}
