/*
 * Holds the single required Destination argument for the my-stop list screen and converts it to
 * and from a Bundle under the key "destination". toBundle picks Parcelable or Serializable storage
 * from what Destination implements at runtime. fromBundle reads the same key back, so a Bundle
 * built by toBundle round-trips into an equal instance.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination

data class MyStationMyBusStopListFragmentArgs(
    val destination: Destination
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Destination that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        } else {
            // Reached only when Destination implements neither interface, so nothing is written to
            // the Bundle.
            throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MyStationMyBusStopListFragmentArgs {
            // The class loader is set before reading so that a parcelled Destination can be
            // rebuilt with the app's classes.
            bundle.classLoader = MyStationMyBusStopListFragmentArgs::class.java.classLoader
            val __destination : Destination?
            if (bundle.containsKey("destination")) {
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
                        Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    // The untyped get handles both storage forms; it is deprecated, which is why
                    // the function suppresses that warning.
                    __destination = bundle.get("destination") as Destination?
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails here, so the constructor never
                // receives null.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return MyStationMyBusStopListFragmentArgs(__destination)
        }
    }
}
