/*
 * Forwards refreshMenu to MenuNavigationDirections; the private constructor leaves only the
 * companion function usable.
 */
package jp.co.peltara.tokkapp.presentation.menu.licenseInfo

import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.MenuNavigationDirections

class LicenseInfoFragmentDirections private constructor() {
    companion object {

        fun refreshMenu(): NavDirections =
            MenuNavigationDirections.refreshMenu()
    }
}
