/*
 * Contract a Hilt component implements to fill MyPageFragment's injected fields.
 */
package jp.co.peltara.tokkapp.presentation.mypage;

public interface MyPageFragment_GeneratedInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
