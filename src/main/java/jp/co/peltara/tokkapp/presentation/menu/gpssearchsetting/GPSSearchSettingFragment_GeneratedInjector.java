/*
 * Declares one method that receives a GPSSearchSettingFragment so its dependencies can be injected
 * into it.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting;

public interface GPSSearchSettingFragment_GeneratedInjector {
  void injectGPSSearchSettingFragment(GPSSearchSettingFragment gPSSearchSettingFragment);
}
