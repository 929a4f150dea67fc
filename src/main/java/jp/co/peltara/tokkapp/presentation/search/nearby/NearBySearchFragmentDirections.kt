/*
 * Builds the navigation actions that leave the nearby search screen. Each companion factory wraps
 * its arguments in a private NavDirections data class, which supplies an action id and a Bundle
 * built on demand. The station and bus stop actions store integer ids under fixed keys and add the
 * destination as a Parcelable or Serializable. The top action carries only a tab index, and
 * refreshTrain hands off to TrainNavigationDirections.
 */
package jp.co.peltara.tokkapp.presentation.search.nearby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TrainNavigationDirections
import jp.co.peltara.tokkapp.item.Destination

/**
 * The private constructor allows no instances, so callers use only the companion factories.
 */
class NearBySearchFragmentDirections private constructor() {
  private data class GoToStationInfo(
    val stationId: Int = 0,
    val destination: Destination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_station_info

    override
      @SuppressWarnings("CheckResult")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("station_id", this.stationId)
        // The test is on the Destination class, not the instance, so every call takes the same
        // branch. Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          // This is raised when getArguments is called, not when goToStationInfo builds the
          // action.
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToBusStopInfo(
    val busStopId: Int = 0,
    val busDirectionId: Int = 0,
    val destination: Destination
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_bus_stop_info

    override
      @SuppressWarnings("CheckResult")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bus_stop_id", this.busStopId)
        result.putInt("bus_direction_id", this.busDirectionId)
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

  private data class BackToTrainTop(
    val tabindex: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_to_train_top

    override
      @SuppressWarnings("CheckResult")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("tabindex", this.tabindex)
        return result
      }
  }

  companion object {
    /**
     * The id defaults to 0 when omitted, but a destination must always be supplied.
     */
    fun goToStationInfo(stationId: Int = 0, destination: Destination): NavDirections =
        GoToStationInfo(stationId, destination)

    fun goToBusStopInfo(
      busStopId: Int = 0,
      busDirectionId: Int = 0,
      destination: Destination
    ): NavDirections = GoToBusStopInfo(busStopId, busDirectionId, destination)

    fun backToTrainTop(tabindex: Int = 0): NavDirections = BackToTrainTop(tabindex)

    /**
     * No local class is used here; the action comes from TrainNavigationDirections.
     */
    fun refreshTrain(): NavDirections = TrainNavigationDirections.refreshTrain()
  }
}
