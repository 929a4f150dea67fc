/*
 * Creates GoOutViewModel instances with no dependencies; create() hands back one shared factory
 * held by InstanceHolder, while get() builds a fresh view model per call.
 */
package jp.co.peltara.tokkapp.presentation.goout;

import dagger.internal.Factory;

public final class GoOutViewModel_Factory implements Factory<GoOutViewModel> {
  @Override
  public GoOutViewModel get() {
    return newInstance();
  }

  public static GoOutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoOutViewModel newInstance() {
    return new GoOutViewModel();
  }

  private static final class InstanceHolder {
    private static final GoOutViewModel_Factory INSTANCE = new GoOutViewModel_Factory();
  }
}
