/*
 * Declares one method that receives an AppSettingFragment so its dependencies can be injected into
 * it.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting;

public interface AppSettingFragment_GeneratedInjector {
  void injectAppSettingFragment(AppSettingFragment appSettingFragment);
}
