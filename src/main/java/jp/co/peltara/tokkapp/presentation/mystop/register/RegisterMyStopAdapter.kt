/*
 * Feeds a ViewPager2 with its two register tabs, building a new station or bus page fragment for
 * each position it is asked for. A position outside 0 and 1 also gets a station page, so the pager
 * never receives a null fragment.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class RegisterMyStopAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    companion object {
        const val TAB_INDEX_STATION: Int = 0
        const val TAB_INDEX_BUS: Int = 1
        /**
         * Must match the number of branches in createFragment. A larger value would only add more
         * station pages.
         */
        private const val TAB_SIZE: Int = 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_INDEX_STATION -> RegisterTabStationFragment.newInstance()
            TAB_INDEX_BUS -> RegisterTabBusFragment.newInstance()
            else -> RegisterTabStationFragment.newInstance()
        }
    }

    override fun getItemCount(): Int = TAB_SIZE
}
