/*
 * Converts the single required navigation argument, `destination`, between a `Bundle` and a typed
 * value. `toBundle` stores it under the key "destination" as Parcelable or Serializable, depending
 * on what `Destination` implements. `fromBundle` reads it back from that same key and throws if
 * the value is missing or null, so both sides must agree on the key.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination

data class MyRouteFragmentArgs(
    val destination: Destination
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // An enum `Destination` takes the Serializable branch, because `java.lang.Enum` implements
        // Serializable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyRouteFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable or
            // Serializable values.
            bundle.setClassLoader(MyRouteFragmentArgs::class.java.classLoader)
            val __destination : Destination?
            if (bundle.containsKey("destination")) {
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
                        Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    // `get` returns whichever form `toBundle` stored, so one cast covers both
                    // branches.
                    __destination = bundle.get("destination") as Destination?
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, since the property is
                // non-nullable.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return MyRouteFragmentArgs(__destination)
        }
    }
}
