/*
 * Declares the hook through which Hilt injects members into MyPageTopFragment.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top;

public interface MyPageTopFragment_GeneratedInjector {
  void injectMyPageTopFragment(MyPageTopFragment myPageTopFragment);
}
