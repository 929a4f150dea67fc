/*
 * Declares the one hook through which the dependency graph fills the go-out tab fragment's
 * injected members.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

public interface GoOutTabFragment_GeneratedInjector {
  void injectGoOutTabFragment(GoOutTabFragment goOutTabFragment);
}
