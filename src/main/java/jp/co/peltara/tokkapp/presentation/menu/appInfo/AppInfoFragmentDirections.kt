/*
 * Exposes the shared menu refresh action from this screen's directions. The private constructor
 * leaves only the companion usable.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo

import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.MenuNavigationDirections

class AppInfoFragmentDirections private constructor() {
  companion object {
    fun refreshMenu(): NavDirections = MenuNavigationDirections.refreshMenu()
  }
}
