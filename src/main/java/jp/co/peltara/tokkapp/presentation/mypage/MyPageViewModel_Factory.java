/*
 * Builds MyPageViewModel, which takes no dependencies. One shared factory, held in a lazily loaded
 * holder class, serves every caller, and each get() returns a new ViewModel.
 */
package jp.co.peltara.tokkapp.presentation.mypage;

import dagger.internal.Factory;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  @Override
  public MyPageViewModel get() {
    return newInstance();
  }

  public static MyPageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyPageViewModel newInstance() {
    return new MyPageViewModel();
  }

  private static final class InstanceHolder {
    private static final MyPageViewModel_Factory INSTANCE = new MyPageViewModel_Factory();
  }
}
