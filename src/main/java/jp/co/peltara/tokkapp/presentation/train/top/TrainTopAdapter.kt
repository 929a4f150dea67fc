/*
 * Supplies the fragments for the two tabs of the train top pager: position 0 is the station tab
 * and position 1 is the bus tab.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TrainTopAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    companion object {
        const val TAB_INDEX_STATION = 0
        const val TAB_INDEX_BUS = 1

        private const val TAB_SIZE = 2
    }

    override fun getItemCount(): Int = TAB_SIZE

    override fun createFragment(position: Int): Fragment {
        // Positions other than the two tab indexes fall back to the station tab; with an item
        // count of two, only 0 and 1 are requested.
        return when (position) {
            TAB_INDEX_STATION -> TabStationFragment.newInstance()
            TAB_INDEX_BUS -> TabBusFragment.newInstance()
            else -> TabStationFragment.newInstance()
        }
    }
}
