/*
 * Fills the updateInitState field of a RegisterMyStopActivity. injectMembers takes one value from
 * the stored provider per call and passes it to injectUpdateInitState, which writes the field.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.UpdateInitState;

public final class RegisterMyStopActivity_MembersInjector implements MembersInjector<RegisterMyStopActivity> {
  private final Provider<UpdateInitState> updateInitStateProvider;

  public RegisterMyStopActivity_MembersInjector(
      Provider<UpdateInitState> updateInitStateProvider) {
    this.updateInitStateProvider = updateInitStateProvider;
  }

  public static MembersInjector<RegisterMyStopActivity> create(
      Provider<UpdateInitState> updateInitStateProvider) {
    return new RegisterMyStopActivity_MembersInjector(updateInitStateProvider);
  }

  @Override
  public void injectMembers(RegisterMyStopActivity instance) {
    injectUpdateInitState(instance, updateInitStateProvider.get());
  }

  /**
   * Writes the field directly without using the provider. The field must therefore be reachable
   * from this package, and each call overwrites any earlier value.
   */
  public static void injectUpdateInitState(RegisterMyStopActivity instance,
      UpdateInitState updateInitState) {
    instance.updateInitState = updateInitState;
  }
}
