/*
 * Declares one method through which a component injects dependencies into a TrainFragment.
 */
package jp.co.peltara.tokkapp.presentation.train;

public interface TrainFragment_GeneratedInjector {
  void injectTrainFragment(TrainFragment trainFragment);
}
