/*
 * Hilt's entry point for injecting dependencies into a NearBySearchFragment.
 */
package jp.co.peltara.tokkapp.presentation.search.nearby;

public interface NearBySearchFragment_GeneratedInjector {
  void injectNearBySearchFragment(NearBySearchFragment nearBySearchFragment);
}
