/*
 * Builds the navigation directions used to leave the search result screen. One direction carries a
 * SpotModel to the detail destination in a Bundle under the key "spot". One only goes back to the
 * top destination, and one reuses the refresh action from the go-out navigation graph.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.tokkapp.GoOutNavigationXmlDirections
import jp.co.peltara.tokkapp.R

class GoOutSearchResultFragmentDirections private constructor() {
  private data class StartGoOutDetail(
    public val spot: SpotModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.startGoOutDetail

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // SpotModel is packed as Parcelable if it implements that, otherwise as Serializable; if
        // it implements neither, getArguments throws, so the failure appears at navigation time
        // rather than when the directions object is built.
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

  public companion object {
    public fun startGoOutDetail(spot: SpotModel): NavDirections = StartGoOutDetail(spot)

    public fun backToGoOutTop(): NavDirections = ActionOnlyNavDirections(R.id.back_to_go_out_top)

    public fun refreshGoOut(): NavDirections = GoOutNavigationXmlDirections.refreshGoOut()
  }
}
