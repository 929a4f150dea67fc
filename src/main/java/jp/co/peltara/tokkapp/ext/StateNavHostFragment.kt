/*
 * Plugs StateNavigator into the navigation host, working on its child fragment manager and
 * container id, so fragment screens are kept and shown again.
 */
package jp.co.peltara.tokkapp.ext

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

class StateNavHostFragment : NavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return StateNavigator(requireContext(), childFragmentManager, id)
    }

}
