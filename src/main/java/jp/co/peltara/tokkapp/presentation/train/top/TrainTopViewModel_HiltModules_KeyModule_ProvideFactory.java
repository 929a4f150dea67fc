/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory for the TrainTopViewModel key string.
 * create() always returns the one instance held in InstanceHolder.
 */
package jp.co.peltara.tokkapp.presentation.train.top;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrainTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, stopping a null key right
    // there.
    return Preconditions.checkNotNullFromProvides(TrainTopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrainTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
