/*
 * Exposes only the refreshGoOut action, taken from the GoOut navigation graph. The private
 * constructor blocks instances.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail

import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.GoOutNavigationXmlDirections

class SpotDetailFragmentDirections private constructor() {
  companion object {
    fun refreshGoOut(): NavDirections =
        GoOutNavigationXmlDirections.refreshGoOut()
  }
}
