/*
 * Declares the one hook through which the dependency graph fills the favorite tab fragment's
 * injected members.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

public interface GoOutFavoriteTabFragment_GeneratedInjector {
  void injectGoOutFavoriteTabFragment(GoOutFavoriteTabFragment goOutFavoriteTabFragment);
}
