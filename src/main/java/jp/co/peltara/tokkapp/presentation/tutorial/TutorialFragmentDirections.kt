/*
 * Navigation helpers for the tutorial screen: backToMenuTop wraps the back_to_menu_top action with
 * no arguments, and refreshMenu delegates to the menu graph's refreshMenu action.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.MenuNavigationDirections
import jp.co.peltara.tokkapp.R

class TutorialFragmentDirections private constructor() {
  companion object {
    fun backToMenuTop(): NavDirections = ActionOnlyNavDirections(R.id.back_to_menu_top)

    fun refreshMenu(): NavDirections = MenuNavigationDirections.refreshMenu()
  }
}
