/*
 * Builds navigation actions from the app-settings screen, and the private constructor means
 * callers only use the companion factories. The stop and route actions each carry a Destination in
 * a Bundle under the key "destination". The GPS-search action carries no arguments, and
 * refreshMenu reuses the action defined for the menu graph.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MenuNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class AppSettingFragmentDirections private constructor() {
  private data class GoToMyStop(
    val destination: Destination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_my_stop

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the Destination class at runtime: Parcelable is tried first, then
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          // This is reached only if Destination implements neither interface, and it fails when
          // arguments are built, not when the action is created.
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToMyRoute(
    val destination: Destination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_my_route

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The same argument packing as the stop action, so both screens read the same key.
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
    fun goToMyStop(destination: Destination): NavDirections = GoToMyStop(destination)

    fun goToMyRoute(destination: Destination): NavDirections = GoToMyRoute(destination)

    fun goToGpsSearchSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_gps_search_setting)

    /**
     * Comes from the menu graph's own directions, so this screen shares that action rather than
     * defining its own.
     */
    fun refreshMenu(): NavDirections = MenuNavigationDirections.refreshMenu()
  }
}
