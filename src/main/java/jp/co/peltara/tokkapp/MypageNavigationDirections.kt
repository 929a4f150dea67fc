/*
 * Builds the NavDirections for the refresh_my_page action, which carries one Destination argument
 * that defaults to Destination.HOME.
 */
package jp.co.peltara.tokkapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination

class MypageNavigationDirections private constructor() {
  private data class RefreshMyPage(
    public val destination: Destination = Destination.HOME
  ) : NavDirections {
    override fun getActionId(): Int = R.id.refresh_my_page

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Destination type is checked at run time: if it is Parcelable it is stored with
      // putParcelable, otherwise if it is Serializable with putSerializable, both under the key
      // destination; if it is neither, the Bundle comes back empty.
      if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putParcelable("destination", this.destination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putSerializable("destination", this.destination as Serializable)
      }
      return result
    }
  }

  companion object {
    public fun refreshMyPage(destination: Destination = Destination.HOME): NavDirections =
        RefreshMyPage(destination)
  }
}
