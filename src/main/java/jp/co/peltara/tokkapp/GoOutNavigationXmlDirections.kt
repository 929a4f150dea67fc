/*
 * Supplies the argument-free NavDirections for the refresh_go_out action through a companion
 * factory; the private constructor blocks instances.
 */
package jp.co.peltara.tokkapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GoOutNavigationXmlDirections private constructor() {
  companion object {
    public fun refreshGoOut(): NavDirections = ActionOnlyNavDirections(R.id.refresh_go_out)
  }
}
