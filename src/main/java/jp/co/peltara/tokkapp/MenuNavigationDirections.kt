/*
 * Supplies argument-free NavDirections for the refresh_menu action; the class itself cannot be
 * instantiated.
 */
package jp.co.peltara.tokkapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MenuNavigationDirections private constructor() {
  companion object {
    public fun refreshMenu(): NavDirections = ActionOnlyNavDirections(R.id.refresh_menu)
  }
}
