/*
 * Provides the navigation actions that leave the train web view. One goes back to the train top
 * and carries a tabindex argument that defaults to 0. The refresh action is delegated to the
 * shared train navigation directions.
 */
package jp.co.peltara.tokkapp.presentation.train.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TrainNavigationDirections

class TrainWebViewFragmentDirections private constructor() {
  private data class BackToTrainTop(
    val tabindex: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_train_top

    override
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("tabindex", this.tabindex)
        return result
      }
  }

  companion object {
    fun backToTrainTop(tabindex: Int = 0): NavDirections = BackToTrainTop(tabindex)

    fun refreshTrain(): NavDirections = TrainNavigationDirections.refreshTrain()
  }
}
