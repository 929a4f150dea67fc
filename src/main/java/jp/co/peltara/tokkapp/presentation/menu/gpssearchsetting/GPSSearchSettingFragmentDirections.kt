/*
 * Forwards the menu-wide refreshMenu action to MenuNavigationDirections; the class has no
 * instances.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting

import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.MenuNavigationDirections

class GPSSearchSettingFragmentDirections private constructor() {
    companion object {
        fun refreshMenu(): NavDirections = MenuNavigationDirections.refreshMenu()
    }
}
