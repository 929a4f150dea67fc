/*
 * Creates BaseWebViewModel instances, which need no dependencies; one shared factory object held
 * by InstanceHolder serves every caller of create().
 */
package jp.co.peltara.tokkapp.presentation.component.webview;

import dagger.internal.Factory;

public final class BaseWebViewModel_Factory implements Factory<BaseWebViewModel> {
  @Override
  public BaseWebViewModel get() {
    return newInstance();
  }

  public static BaseWebViewModel_Factory create() {
    // Every call returns the same factory object, yet get() still builds a new view model each
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static BaseWebViewModel newInstance() {
    return new BaseWebViewModel();
  }

  private static final class InstanceHolder {
    private static final BaseWebViewModel_Factory INSTANCE = new BaseWebViewModel_Factory();
  }
}
