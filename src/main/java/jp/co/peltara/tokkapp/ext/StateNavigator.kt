/*
 * Switches fragment screens by hiding the current primary fragment and showing the target. A
 * fragment already added under the destination's ID tag is reused rather than recreated. All steps
 * share one transaction, which marks the target as primary so the next call hides it.
 */
package jp.co.peltara.tokkapp.ext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("state_fragment")
class StateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // After state is saved, a commit would throw, so navigation is dropped and null returned.
        if (manager.isStateSaved) {
            return null
        }
        var className = destination.className
        // A relative name like ".ui.Foo" is made full by prefixing the app's package name.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        val tag = destination.id.toString()
        val ft = manager.beginTransaction()

        val primaryNavigationFragment = manager.primaryNavigationFragment
        if (primaryNavigationFragment != null) {
            ft.hide(primaryNavigationFragment)
        }

        // 既存のフラグメントがあれば再利用し、なければ生成して追加する
        var frag = manager.findFragmentByTag(tag)
        if (frag == null) {
            frag = instantiateFragment(context, manager, className, args)
            ft.add(containerId, frag, tag)
        }
        // A reused fragment's arguments are replaced by the new args, which may be null.
        frag.arguments = args
        ft.show(frag)
        ft.setPrimaryNavigationFragment(frag)
        ft.commit()
        return destination
    }
}
