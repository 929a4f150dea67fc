/*
 * Carries the one navigation argument for the my-page top screen to and from a Bundle. That
 * argument is a Destination that defaults to HOME. toBundle writes it under the "destination" key
 * as a Parcelable or a Serializable, depending on which one Destination's class implements.
 * fromBundle reads the same key back and falls back to HOME when the key is absent.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import jp.co.peltara.tokkapp.item.Destination

data class MyPageTopFragmentArgs(
    val destination: Destination = Destination.HOME
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as a Parcelable; a
        // type that implements neither leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyPageTopFragmentArgs {
            // The bundle's class loader is set to this class's loader so that a stored Destination
            // can be unmarshalled when it is read.
            bundle.classLoader = MyPageTopFragmentArgs::class.java.classLoader
            val __destination : Destination
            if (bundle.containsKey("destination")) {
                __destination = if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
                    Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    // A key that is present but holds null is rejected with an exception; only a
                    // missing key gets the HOME default.
                    @Suppress("UNCHECKED_CAST")
                    bundle.get("destination") as Destination?
                        ?: throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __destination = Destination.HOME
            }
            return MyPageTopFragmentArgs(__destination)
        }
    }
}
