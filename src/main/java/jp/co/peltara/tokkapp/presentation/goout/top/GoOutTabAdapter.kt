/*
 * ViewPager2 adapter that creates one page fragment per spot kind; update swaps the whole list and
 * rebinds. A kind whose genre name equals FAVORITE_NAME gets the favourites page instead of the
 * normal spot tab.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.peltara.domain.model.SpotKindModel

/**
 * One page per spot kind; the favourites kind gets the favourites page.
 */
class GoOutTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var _list: List<SpotKindModel> = listOf()

    fun update(list: List<SpotKindModel>) {
        _list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = _list.size

    override fun createFragment(position: Int): Fragment {
        val kind = _list[position]
        return if (kind.genre.name == FAVORITE_NAME) GoOutFavoriteTabFragment.newInstance(kind)
        else GoOutTabFragment.newInstance(kind)
    }
}
