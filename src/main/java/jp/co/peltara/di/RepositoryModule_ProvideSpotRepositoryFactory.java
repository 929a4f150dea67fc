/*
 * Turns a provided Context into a SpotRepository by delegating to
 * RepositoryModule.INSTANCE.provideSpotRepository. The Context is looked up again on every get().
 */
package jp.co.peltara.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.SpotRepository;

public final class RepositoryModule_ProvideSpotRepositoryFactory implements Factory<SpotRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSpotRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpotRepository get() {
    return provideSpotRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvideSpotRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSpotRepositoryFactory(contextProvider);
  }

  public static SpotRepository provideSpotRepository(Context context) {
    // A null from the module becomes a NullPointerException here, so both get() and direct callers
    // receive a non-null SpotRepository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSpotRepository(context));
  }
}
