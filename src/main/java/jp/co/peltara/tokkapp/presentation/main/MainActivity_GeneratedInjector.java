/*
 * Declares one method that receives a MainActivity so its dependencies can be injected into it.
 */
package jp.co.peltara.tokkapp.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
