/*
 * Builds the navigation actions that leave the register-my-stop screen. Each companion function
 * wraps its arguments in a private NavDirections class that pairs one action id with a Bundle. All
 * four actions carry destination, and only the search-result action also carries the search query
 * and route point key. The private constructor and private classes make the companion functions
 * the only entry point, and callers see only the NavDirections interface. Each Bundle is built
 * when getArguments is called, so an unsupported Destination type fails at that point and not
 * inside the factory.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class RegisterMyStopFragmentDirections private constructor() {
    /**
     * Uses the same three keys that RegisterMyStopFragmentArgs reads, so the Bundle from
     * getArguments can be parsed by its fromBundle.
     */
    private data class GoToSearchResult(
        val destination: jp.co.peltara.tokkapp.item.Destination,
        val searchQuery: String? = null,
        val routePointKey: String? = null
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.go_to_search_result

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Makes the same Parcelable-before-Serializable choice as
                // RegisterMyStopFragmentArgs.toBundle, so a Destination that implements both is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putParcelable("destination", this.destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putSerializable("destination", this.destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both keys are always written and hold null when no query or route point key was
                // given.
                result.putString("search_query", this.searchQuery)
                result.putString("route_point_key", this.routePointKey)
                return result
            }
    }

    /**
     * Carries only destination, so its Bundle has no search_query or route_point_key keys.
     */
    private data class BackToMyStopList(
        val destination: jp.co.peltara.tokkapp.item.Destination
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.back_to_my_stop_list

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putParcelable("destination", this.destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putSerializable("destination", this.destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Differs from BackToMyStopList only in the action id it reports.
     */
    private data class BackToMyRouteRegister(
        val destination: jp.co.peltara.tokkapp.item.Destination
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.back_to_my_route_register

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putParcelable("destination", this.destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putSerializable("destination", this.destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Also carries only destination, paired with the back_to_my_page_top action id.
     */
    private data class BackToMyPageTop(
        val destination: Destination
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.back_to_my_page_top

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putParcelable("destination", this.destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putSerializable("destination", this.destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults let callers omit searchQuery and routePointKey, which then reach the Bundle
         * as null.
         */
        fun goToSearchResult(
            destination: jp.co.peltara.tokkapp.item.Destination,
            searchQuery: String? = null,
            routePointKey: String? = null
        ): NavDirections =
            GoToSearchResult(
                destination,
                searchQuery,
                routePointKey
            )

        /**
         * Each back-navigation factory takes only the destination and returns the matching private
         * class, typed as NavDirections.
         */
        fun backToMyStopList(destination: Destination): NavDirections =
            BackToMyStopList(
                destination
            )

        fun backToMyRouteRegister(destination: Destination): NavDirections =
            BackToMyRouteRegister(
                destination
            )

        fun backToMyPageTop(destination: Destination): NavDirections =
            BackToMyPageTop(
                destination
            )
    }
}
