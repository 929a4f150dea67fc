/*
 * Contract a Hilt component implements to fill MenuTopFragment's injected fields.
 */
package jp.co.peltara.tokkapp.presentation.menu.top;

public interface MenuTopFragment_GeneratedInjector {
  void injectMenuTopFragment(MenuTopFragment menuTopFragment);
}
