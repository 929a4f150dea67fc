/*
 * Declares the hook through which a CustomSchemeActivity receives its injected dependencies.
 */
package jp.co.peltara.tokkapp.presentation;

public interface CustomSchemeActivity_GeneratedInjector {
  void injectCustomSchemeActivity(CustomSchemeActivity customSchemeActivity);
}
