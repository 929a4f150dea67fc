/*
 * Declares the one hook through which the dependency graph fills the search result fragment's
 * injected members.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult;

public interface GoOutSearchResultFragment_GeneratedInjector {
  void injectGoOutSearchResultFragment(GoOutSearchResultFragment goOutSearchResultFragment);
}
