/*
 * Declares one method that injects dependencies into a given MyRouteRegisterFragment.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register;

public interface MyRouteRegisterFragment_GeneratedInjector {
  void injectMyRouteRegisterFragment(MyRouteRegisterFragment myRouteRegisterFragment);
}
