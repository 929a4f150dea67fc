/*
 * Builds the NavDirections for the navigation actions leaving the my-stop list screen. One action
 * goes to stop registration and carries a Destination. Two back actions carry no arguments. The
 * constructor is private, so the companion functions are the only way to get these objects.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class MyStationMyBusStopListFragmentDirections private constructor() {
  private data class GoToMyStopRegister(
    val destination: Destination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_my_stop_register

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putParcelable("destination", this.destination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putSerializable("destination", this.destination as Serializable)
      } else {
        throw UnsupportedOperationException(Destination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun goToMyStopRegister(destination: Destination): NavDirections =
        GoToMyStopRegister(destination)

    /**
     * ActionOnlyNavDirections supplies only the action id, with an empty argument Bundle.
     */
    fun backToAppSetting(): NavDirections = ActionOnlyNavDirections(R.id.back_to_app_setting)

    fun backToMyPageTop(): NavDirections = ActionOnlyNavDirections(R.id.back_to_my_page_top)
  }
}
