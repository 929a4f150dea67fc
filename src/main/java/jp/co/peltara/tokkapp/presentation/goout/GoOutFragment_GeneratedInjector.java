/*
 * Declares the hook through which a GoOutFragment receives its injected dependencies.
 */
package jp.co.peltara.tokkapp.presentation.goout;

public interface GoOutFragment_GeneratedInjector {
  void injectGoOutFragment(GoOutFragment goOutFragment);
}
