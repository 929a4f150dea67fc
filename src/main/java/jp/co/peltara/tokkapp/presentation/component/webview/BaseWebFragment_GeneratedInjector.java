/*
 * Declares the hook through which a BaseWebFragment receives its injected dependencies.
 */
package jp.co.peltara.tokkapp.presentation.component.webview;

public interface BaseWebFragment_GeneratedInjector {
  void injectBaseWebFragment(BaseWebFragment baseWebFragment);
}
