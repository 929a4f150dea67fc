/*
 * Hilt's entry point for injecting dependencies into a SearchResultFragment.
 */
package jp.co.peltara.tokkapp.presentation.search.result;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
