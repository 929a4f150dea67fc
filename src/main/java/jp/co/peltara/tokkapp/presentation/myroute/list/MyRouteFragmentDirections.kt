/*
 * Builds the navigation actions that leave the my-route list screen. One action carries a
 * Destination in the "destination" argument, and the other two only name an action id. The
 * companion functions return them as NavDirections.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class MyRouteFragmentDirections private constructor() {
  /**
   * Being a data class, two of these with equal destinations are equal.
   */
  private data class GoToMyRouteRegister(val destination: Destination) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_my_route_register

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch depends on Destination's runtime type. A Parcelable type goes in with
      // putParcelable, otherwise a Serializable one goes in with putSerializable. A type that is
      // neither makes this call throw.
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
    public fun goToMyRouteRegister(destination: Destination): NavDirections =
        GoToMyRouteRegister(destination)

    /**
     * These actions carry no arguments, so ActionOnlyNavDirections supplies an empty bundle.
     */
    public fun backToAppSetting(): NavDirections = ActionOnlyNavDirections(R.id.back_to_app_setting)

    public fun backToMyPageTop(): NavDirections = ActionOnlyNavDirections(R.id.back_to_my_page_top)
  }
}
