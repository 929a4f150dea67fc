package jp.co.peltara.tokkapp.presentation.train.top;

/**
 * Hilt calls this to fill TrainTopFragment's injected fields before use.
 */
public interface TrainTopFragment_GeneratedInjector {
  void injectTrainTopFragment(TrainTopFragment trainTopFragment);
}
