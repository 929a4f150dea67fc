/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory for the TrainViewModel key string.
 * create() hands back a single instance that InstanceHolder creates on first use.
 */
package jp.co.peltara.tokkapp.presentation.train;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null, so a missing key surfaces right away.
    return Preconditions.checkNotNullFromProvides(TrainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
