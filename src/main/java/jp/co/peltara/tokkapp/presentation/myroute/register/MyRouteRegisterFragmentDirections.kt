/*
 * Builds the navigation directions that leave the route-register screen. The companion factories
 * wrap their arguments in private NavDirections data classes, and each class reports an action id
 * and packs its arguments into a Bundle under fixed keys. Destination is stored as Parcelable if
 * its class implements Parcelable, otherwise as Serializable; if it implements neither, an
 * UnsupportedOperationException is thrown when the arguments are requested. The stop-register
 * direction also carries an optional route point key, which defaults to null.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class MyRouteRegisterFragmentDirections private constructor() {
  private data class BackToMyRouteList(
    val destination: Destination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_my_route_list

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The test is made on the declared Destination class, not on the runtime instance, so every
      // call takes the same branch.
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

  private data class GoToMyStopRegister(
    val destination: Destination,
    val routePointKey: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_my_stop_register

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
      // putString accepts null, so when no key is passed the bundle still contains
      // "route_point_key" with a null value.
      result.putString("route_point_key", this.routePointKey)
      return result
    }
  }

  companion object {
    fun backToMyRouteList(destination: Destination): NavDirections =
        BackToMyRouteList(destination)

    fun goToMyStopRegister(destination: Destination, routePointKey: String? = null): NavDirections
        = GoToMyStopRegister(destination, routePointKey)
  }
}
