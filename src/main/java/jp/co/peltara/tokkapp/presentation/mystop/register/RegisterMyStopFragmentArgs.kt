/*
 * Carries the register-my-stop screen's arguments and converts them to and from an Android Bundle
 * under the keys destination, search_query and route_point_key. toBundle stores destination
 * according to whether Destination implements Parcelable or Serializable. fromBundle reads it
 * back, rejects a missing or null value, and lets both strings fall back to null. The two methods
 * must use the same keys for a round trip to work.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination

data class RegisterMyStopFragmentArgs(
    val destination: Destination,
    val searchQuery: String? = null,
    val routePointKey: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Destination that implements both interfaces is stored
        // as Parcelable. If it implements neither, the exception is thrown before any key is
        // written.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        } else {
            throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Null strings are still put, so the keys exist holding null, and fromBundle returns null
        // for them in either case.
        result.putString("search_query", this.searchQuery)
        result.putString("route_point_key", this.routePointKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterMyStopFragmentArgs {
            val __destination: Destination?
            bundle.setClassLoader(RegisterMyStopFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("destination")) {
                if (!Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                        // Both branches read the value with get and a cast, so the interface check
                        // only decides whether to throw.
                        __destination = bundle.get("destination") as Destination?
                    } else {
                        throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __destination = bundle.get("destination") as Destination?
                }
                // A key that is present but holds null fails here, with a different message from
                // the missing-key case below.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                } else {
                    val __searchQuery: String? =
                        if (bundle.containsKey("search_query")) bundle.getString("search_query") else null
                    val __routePointKey: String? =
                        if (bundle.containsKey("route_point_key")) bundle.getString("route_point_key") else null
                    return RegisterMyStopFragmentArgs(
                        __destination,
                        __searchQuery,
                        __routePointKey
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
