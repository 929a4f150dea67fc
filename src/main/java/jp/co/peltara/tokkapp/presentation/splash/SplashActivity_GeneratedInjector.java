/*
 * Declares one method through which a component injects dependencies into a SplashActivity.
 */
package jp.co.peltara.tokkapp.presentation.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
