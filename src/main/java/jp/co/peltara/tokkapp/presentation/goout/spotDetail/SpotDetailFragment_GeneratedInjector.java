/*
 * Declares the one hook through which the dependency graph fills the spot detail fragment's
 * injected members.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail;

public interface SpotDetailFragment_GeneratedInjector {
  void injectSpotDetailFragment(SpotDetailFragment spotDetailFragment);
}
