/*
 * Gives the single navigation action out of the timetable search, back to the Train tab top,
 * carrying a tab index argument.
 */
package jp.co.peltara.tokkapp.presentation.search

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.R

class TimeTableSearchFragmentDirections private constructor() {
  private data class BackToTrainTop(
    val tabindex: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_train_top

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The "tabindex" key must match the argument name the receiving destination reads.
      result.putInt("tabindex", this.tabindex)
      return result
    }
  }

  companion object {
    /**
     * Callers that pass nothing get tabindex 0.
     */
    fun backToTrainTop(tabindex: Int = 0): NavDirections = BackToTrainTop(tabindex)
  }
}
