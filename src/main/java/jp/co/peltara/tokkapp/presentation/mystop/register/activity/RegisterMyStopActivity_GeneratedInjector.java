/*
 * Hilt's entry point for injecting dependencies into a RegisterMyStopActivity.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register.activity;

public interface RegisterMyStopActivity_GeneratedInjector {
  void injectRegisterMyStopActivity(RegisterMyStopActivity registerMyStopActivity);
}
