/*
 * Builds NavDirections for leaving the timetable result screen. backToMyPageTop wraps a
 * Destination in a private action bound to R.id.back_to_my_page_top, while refreshMyPage delegates
 * to MypageNavigationDirections. The private constructor leaves only the companion factories as
 * entry points.
 */
package jp.co.peltara.tokkapp.presentation.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class TimeTableResultFragmentDirections private constructor() {
  private data class BackToMyPageTop(
    val destination: Destination = Destination.HOME
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_my_page_top

    override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        // Destination is stored under "destination" as Parcelable if it implements that, otherwise
        // as Serializable; if it is neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun backToMyPageTop(destination: Destination = Destination.HOME): NavDirections =
        BackToMyPageTop(destination)

    public fun refreshMyPage(destination: Destination = Destination.HOME): NavDirections =
        MypageNavigationDirections.refreshMyPage(destination)
  }
}
