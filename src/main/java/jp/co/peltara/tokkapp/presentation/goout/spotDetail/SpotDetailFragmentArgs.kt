/*
 * Carries one required SpotModel through a Bundle under the key "spot". toBundle stores it as
 * Parcelable or Serializable, depending on which interface SpotModel implements, and throws if it
 * implements neither. fromBundle reads the value back from that same key. A missing key, a null
 * value or an unsupported type each end in an exception rather than a default.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.domain.model.SpotModel

data class SpotDetailFragmentArgs(
  val spot: SpotModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SpotModel::class.java)) {
      result.putParcelable("spot", this.spot as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpotModel::class.java)) {
      result.putSerializable("spot", this.spot as Serializable)
    } else {
      throw UnsupportedOperationException(SpotModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpotDetailFragmentArgs {
      // The class loader is set so the stored SpotModel class can be resolved when the bundle is
      // unpacked.
      bundle.setClassLoader(SpotDetailFragmentArgs::class.java.classLoader)
      val __spot : SpotModel?
      if (bundle.containsKey("spot")) {
        if (Parcelable::class.java.isAssignableFrom(SpotModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SpotModel::class.java)) {
          // bundle.get returns the value in whichever form it was stored, and the cast brings it
          // back to SpotModel.
          __spot = bundle.get("spot") as SpotModel?
        } else {
          throw UnsupportedOperationException(SpotModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spot == null) {
          throw IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spot\" is missing and does not have an android:defaultValue")
      }
      return SpotDetailFragmentArgs(__spot)
    }
  }
}
