/*
 * Creates TrainViewModel, whose constructor takes no arguments. The factory therefore has no
 * state, and create() returns one shared instance kept in a holder class that loads lazily.
 */
package jp.co.peltara.tokkapp.presentation.train;

import dagger.internal.Factory;

public final class TrainViewModel_Factory implements Factory<TrainViewModel> {
  @Override
  public TrainViewModel get() {
    return newInstance();
  }

  public static TrainViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainViewModel newInstance() {
    return new TrainViewModel();
  }

  private static final class InstanceHolder {
    private static final TrainViewModel_Factory INSTANCE = new TrainViewModel_Factory();
  }
}
