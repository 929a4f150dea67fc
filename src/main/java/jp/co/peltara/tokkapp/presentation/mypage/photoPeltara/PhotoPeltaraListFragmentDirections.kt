/*
 * Builds the navigation action that opens the photo detail screen and packs its PhotoItem and
 * Destination into a Bundle under the keys "photoItem" and "destination". Callers get
 * NavDirections only through the companion functions, because the data class is private.
 * refreshMyPage forwards to MypageNavigationDirections and defaults to HOME.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.PhotoItem

class PhotoPeltaraListFragmentDirections private constructor() {
  private data class StartPhotoPeltaraDetail(
    val photoItem: PhotoItem,
    val destination: Destination
  ) : NavDirections {
    /**
     * NavController resolves this action id against the current navigation graph.
     */
    override fun getActionId(): Int = R.id.startPhotoPeltaraDetail

    override
      fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. A type that implements neither makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          result.putParcelable("photoItem", this.photoItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          result.putSerializable("photoItem", this.photoItem as Serializable)
        } else {
          throw UnsupportedOperationException(PhotoItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Destination goes through the same checks, so an enum is stored through the Serializable
        // branch.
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

  companion object {
    fun startPhotoPeltaraDetail(photoItem: PhotoItem, destination: Destination): NavDirections =
        StartPhotoPeltaraDetail(photoItem, destination)

    fun refreshMyPage(destination: Destination = Destination.HOME):
        NavDirections = MypageNavigationDirections.refreshMyPage(destination)
  }
}
