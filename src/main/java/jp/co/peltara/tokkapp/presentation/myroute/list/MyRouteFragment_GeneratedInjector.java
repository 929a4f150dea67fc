/*
 * Declares one method that injects dependencies into a given MyRouteFragment.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list;

public interface MyRouteFragment_GeneratedInjector {
  void injectMyRouteFragment(MyRouteFragment myRouteFragment);
}
