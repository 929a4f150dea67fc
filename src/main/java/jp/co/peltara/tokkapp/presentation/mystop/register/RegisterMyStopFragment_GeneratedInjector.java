/*
 * Hilt's entry point for injecting dependencies into a RegisterMyStopFragment.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register;

public interface RegisterMyStopFragment_GeneratedInjector {
  void injectRegisterMyStopFragment(RegisterMyStopFragment registerMyStopFragment);
}
