/*
 * Builds the navigation actions the train top screen can fire, each as a NavDirections pairing an
 * action id with a Bundle of arguments. Companion factory functions create small private data
 * classes whose getArguments writes values under fixed keys, which the destination screens must
 * read back by the same names. Actions without arguments use ActionOnlyNavDirections, and
 * refreshTrain reuses the graph-wide action from TrainNavigationDirections.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TrainNavigationDirections
import jp.co.peltara.tokkapp.item.Destination

@Suppress("unused")
class TrainTopFragmentDirections private constructor() {

    /**
     * Sends url and title as string arguments under the keys "url" and "title".
     */
    private data class StartWebView(val url: String, val title: String) : NavDirections {
        override fun getActionId() = R.id.startWebView
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
        }
    }

    /**
     * stationId defaults to 0 when the caller omits it, while destination is required.
     */
    private data class GoToStationInfo(val stationId: Int = 0, val destination: Destination) : NavDirections {
        override fun getActionId() = R.id.go_to_station_info
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("station_id", stationId)
                // Parcelable is checked first, so a Destination implementing both interfaces is
                // stored as Parcelable. An enum Destination reaches the Serializable branch,
                // because Java enums are Serializable. If neither check passes, getArguments
                // throws rather than returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    putParcelable("destination", destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    putSerializable("destination", destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Both ids default to 0, so omitting one sends 0 under its key rather than leaving the key
     * out.
     */
    private data class GoToBusStopInfo(
            val busStopId: Int = 0,
            val busDirectionId: Int = 0,
            val destination: Destination
    ) : NavDirections {
        override fun getActionId() = R.id.go_to_bus_stop_info
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("bus_stop_id", busStopId)
                putInt("bus_direction_id", busDirectionId)
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    putParcelable("destination", destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    putSerializable("destination", destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Carries only the destination, chosen between Parcelable and Serializable the same way as the
     * other actions.
     */
    private data class GoToSearchResult(val destination: Destination) : NavDirections {
        override fun getActionId() = R.id.go_to_search_result
        override fun getArguments(): Bundle {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    putParcelable("destination", destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    putSerializable("destination", destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    companion object {
        /**
         * Returns the shared action from TrainNavigationDirections, so this screen triggers the
         * same refresh action id as the rest of the graph.
         */
        fun refreshTrain(): NavDirections = TrainNavigationDirections.refreshTrain()

        fun startWebView(url: String, title: String): NavDirections = StartWebView(url, title)

        fun goToStationInfo(stationId: Int = 0, destination: Destination): NavDirections = GoToStationInfo(stationId, destination)

        fun goToBusStopInfo(busStopId: Int = 0, busDirectionId: Int = 0, destination: Destination): NavDirections = GoToBusStopInfo(busStopId, busDirectionId, destination)

        /**
         * Has no arguments, so only the action id is passed along.
         */
        fun goToTimetableSearch(): NavDirections = ActionOnlyNavDirections(R.id.go_to_timetable_search)

        fun goToNearBySearch(): NavDirections = ActionOnlyNavDirections(R.id.go_to_near_by_search)

        fun goToSearchResult(destination: Destination): NavDirections = GoToSearchResult(destination)
    }
}
