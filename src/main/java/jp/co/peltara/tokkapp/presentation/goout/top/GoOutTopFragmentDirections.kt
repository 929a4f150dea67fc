/*
 * Builds navigation actions for the go-out top screen. One action carries a spot to the detail
 * destination. The other action hands off to the graph-wide refresh action.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.tokkapp.GoOutNavigationXmlDirections
import jp.co.peltara.tokkapp.R

class GoOutTopFragmentDirections private constructor() {
  private data class StartGoOutDetail(
    val spot: SpotModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.startGoOutDetail

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as a
      // Parcelable under the key "spot". A type that implements neither throws when the arguments
      // are read.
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
  }


  companion object {
    fun startGoOutDetail(spot: SpotModel): NavDirections = StartGoOutDetail(spot)

    fun refreshGoOut(): NavDirections = GoOutNavigationXmlDirections.refreshGoOut()
  }
}
