/*
 * Declares the one hook through which the dependency graph fills the go-out top fragment's
 * injected members.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

public interface GoOutTopFragment_GeneratedInjector {
  void injectGoOutTopFragment(GoOutTopFragment goOutTopFragment);
}
