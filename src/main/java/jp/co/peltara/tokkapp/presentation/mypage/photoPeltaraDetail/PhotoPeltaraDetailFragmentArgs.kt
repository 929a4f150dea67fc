/*
 * Holds the photo and the destination passed to the photo detail screen, and converts them to and
 * from a Bundle under the keys "photoItem" and "destination". toBundle and fromBundle must use the
 * same keys, because fromBundle throws for any missing key. Each value is stored as Parcelable if
 * its class implements that, otherwise as Serializable. If its class implements neither, the call
 * throws UnsupportedOperationException.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.PhotoItem

data class PhotoPeltaraDetailFragmentArgs(
  val photoItem: PhotoItem,
  val destination: Destination
) : NavArgs {
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the declared class, not the runtime instance, so every call takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java)) {
      result.putParcelable("photoItem", this.photoItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
      result.putSerializable("photoItem", this.photoItem as Serializable)
    } else {
      throw UnsupportedOperationException(PhotoItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    fun fromBundle(bundle: Bundle): PhotoPeltaraDetailFragmentArgs {
      // Setting the class loader before reading lets the bundle resolve this app's classes when it
      // unpacks the stored values.
      bundle.classLoader = PhotoPeltaraDetailFragmentArgs::class.java.classLoader
      val __photoItem : PhotoItem?
      if (bundle.containsKey("photoItem")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          __photoItem = bundle.get("photoItem") as PhotoItem?
        } else {
          throw UnsupportedOperationException(PhotoItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, since both
        // fields are non-null.
        if (__photoItem == null) {
          throw IllegalArgumentException("Argument \"photoItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoItem\" is missing and does not have an android:defaultValue")
      }
      // Destination goes through the same checks after photoItem, so a bad photoItem throws before
      // destination is read.
      val __destination : Destination?
      if (bundle.containsKey("destination")) {
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
            Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          __destination = bundle.get("destination") as Destination?
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both keys held non-null values of a supported kind.
      return PhotoPeltaraDetailFragmentArgs(__photoItem, __destination)
    }
  }
}
