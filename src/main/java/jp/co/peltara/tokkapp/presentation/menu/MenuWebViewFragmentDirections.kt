/*
 * Exposes the menu navigation graph's refresh action for this fragment by delegating to
 * MenuNavigationDirections.
 */
package jp.co.peltara.tokkapp.presentation.menu

import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.MenuNavigationDirections

class MenuWebViewFragmentDirections private constructor() {
    companion object {
        fun refreshMenu(): NavDirections = MenuNavigationDirections.refreshMenu()
    }
}
