/*
 * Builds the navigation actions offered from the menu top screen: opening a web view with a URL
 * and title, going to the tutorial, and refreshing the menu, which is handed to
 * MenuNavigationDirections.
 */
package jp.co.peltara.tokkapp.presentation.menu.top

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jp.co.peltara.tokkapp.MenuNavigationDirections
import jp.co.peltara.tokkapp.R

public class MenuTopFragmentDirections private constructor() {
  private data class StartWebView(
    public val url: String,
    public val title: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.startWebView

    /**
     * Arguments are stored under the keys "url" and "title"; the destination has to read these
     * same keys.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun startWebView(url: String, title: String): NavDirections =
        StartWebView(url, title)

    public fun goToTutorial(): NavDirections = ActionOnlyNavDirections(R.id.go_to_tutorial)

    public fun refreshMenu(): NavDirections = MenuNavigationDirections.refreshMenu()
  }
}
