/*
 * Builds the navigation actions that leave the search result screen. Each companion factory wraps
 * its parameters in a private NavDirections class, which pairs one action id with a Bundle of its
 * arguments. Callers see only the NavDirections interface, while the data classes compare by
 * argument values. Integer ids default to 0 and optional strings to null. The four actions taking
 * a Destination store it with the same Parcelable-then-Serializable test, throwing if the type
 * supports neither. backToTrainTop carries no arguments and uses ActionOnlyNavDirections.
 */
package jp.co.peltara.tokkapp.presentation.search.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

/**
 * The private constructor means the class is used only through its companion factories.
 */
class SearchResultFragmentDirections private constructor() {
    /**
     * The station id is always put under "station_id". With the default, the bundle holds 0 rather
     * than leaving the key out.
     */
    private data class GoToStationInfo(val stationId: Int = 0) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_station_info

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("station_id", this.stationId)
            return result
        }
    }

    companion object {
        fun backToTrainTop(): NavDirections = ActionOnlyNavDirections(R.id.back_to_train_top)

        fun goToStationInfo(stationId: Int = 0): NavDirections =
                GoToStationInfo(stationId)

        fun goToBusStopInfo(busStopId: Int = 0, busDirectionId: Int = 0): NavDirections =
                GoToBusStopInfo(busStopId, busDirectionId)

        /**
         * Arguments are passed on by position in the order destination, searchQuery,
         * routePointKey. Since both strings are String?, reordering either side alone would swap
         * them without a compile error.
         */
        fun backToMyStopRegister(
          destination: Destination,
          searchQuery: String? = null,
          routePointKey: String? = null
        ): NavDirections = BackToMyStopRegister(destination, searchQuery, routePointKey)

        fun backToMyRouteRegister(destination: Destination): NavDirections =
                BackToMyRouteRegister(destination)

        fun backToMyStopList(destination: Destination): NavDirections =
                BackToMyStopList(destination)

        fun backToMyPageTop(destination: Destination): NavDirections =
                BackToMyPageTop(destination)
    }

    private data class BackToMyStopRegister(
      val destination: Destination,
      val searchQuery: String? = null,
      val routePointKey: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.back_to_my_stop_register

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Destination is stored as Parcelable if its class implements that interface,
            // otherwise as Serializable. The "destination" key must match what the receiving
            // screen reads.
            if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            } else {
                throw UnsupportedOperationException(Destination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Null searchQuery and routePointKey are still stored under their keys, so the
            // receiver finds the keys present with null values.
            result.putString("search_query", this.searchQuery)
            result.putString("route_point_key", this.routePointKey)
            return result
        }
    }

    private data class BackToMyRouteRegister(
      val destination: Destination
    ) : NavDirections {
        override fun getActionId(): Int = R.id.back_to_my_route_register

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // If Destination supports neither interface, the exception comes only when
            // getArguments runs, not when backToMyRouteRegister creates the direction.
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

    private data class BackToMyStopList(
      val destination: Destination
    ) : NavDirections {
        override fun getActionId(): Int = R.id.back_to_my_stop_list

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

    /**
     * Both ids go in as ints, so goToBusStopInfo() with its defaults yields a bundle holding
     * bus_stop_id 0 and bus_direction_id 0.
     */
    private data class GoToBusStopInfo(val busStopId: Int = 0, val busDirectionId: Int = 0) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_bus_stop_info

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("bus_stop_id", this.busStopId)
            result.putInt("bus_direction_id", this.busDirectionId)
            return result
        }
    }

    /**
     * This class differs from BackToMyStopList only in its action id. Both put just the
     * destination in their bundle.
     */
    private data class BackToMyPageTop(
      val destination: Destination
    ) : NavDirections {
        override fun getActionId(): Int = R.id.back_to_my_page_top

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
}
