/*
 * Turns the single required Destination argument into a Bundle and back. toBundle stores it as
 * Parcelable or, failing that, as Serializable, based on Destination's class rather than on the
 * instance. fromBundle reads it back and rejects a bundle whose key is missing or holds null.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination

data class MyRouteRegisterFragmentArgs(
  val destination: Destination
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, so every instance takes the same branch; if Destination
    // were both, Parcelable would win.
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
    fun fromBundle(bundle: Bundle): MyRouteRegisterFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel the app's own classes.
      bundle.classLoader = MyRouteRegisterFragmentArgs::class.java.classLoader
      val __destination : Destination?
      if (bundle.containsKey("destination")) {
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
            Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          // A stored value of another type fails this cast with ClassCastException.
          __destination = bundle.get("destination") as Destination?
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Destination is non-null in this class, so a stored null is rejected here rather than
        // passed into the constructor.
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      return MyRouteRegisterFragmentArgs(__destination)
    }
  }
}
