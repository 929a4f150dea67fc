/*
 * Declares one method that receives a MenuFragment so its dependencies can be injected into it.
 */
package jp.co.peltara.tokkapp.presentation.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
