/*
 * Declares one method through which a component injects dependencies into a TermOfServiceActivity.
 */
package jp.co.peltara.tokkapp.presentation.term;

public interface TermOfServiceActivity_GeneratedInjector {
  void injectTermOfServiceActivity(TermOfServiceActivity termOfServiceActivity);
}
