/*
 * Declares the hook through which a GoOutSearchFragment receives its injected dependencies.
 */
package jp.co.peltara.tokkapp.presentation.goout.search;

public interface GoOutSearchFragment_GeneratedInjector {
  void injectGoOutSearchFragment(GoOutSearchFragment goOutSearchFragment);
}
