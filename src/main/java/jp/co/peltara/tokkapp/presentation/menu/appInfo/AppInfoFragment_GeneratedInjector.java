/*
 * Declares one method that receives an AppInfoFragment so its dependencies can be injected into
 * it.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo;

public interface AppInfoFragment_GeneratedInjector {
  void injectAppInfoFragment(AppInfoFragment appInfoFragment);
}
