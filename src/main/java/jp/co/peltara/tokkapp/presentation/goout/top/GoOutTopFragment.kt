/*
 * Shows a row of tabs tied to a ViewPager2 that cannot be swiped, with one page per spot kind from
 * the presenter, plus a search button that opens the search screen. The presenter is a
 * fragment-scoped view model that also observes the lifecycle. The main presenter is scoped to the
 * activity. Each new kind list first detaches the old tab mediator and page callback, then rebinds
 * them, so only one of each stays attached. Selecting a page reports that kind's genre back to the
 * presenter.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.peltara.domain.usecase.GetSpot
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentGoOutTopBinding
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel

@AndroidEntryPoint(Fragment::class)
class GoOutTopFragment : Hilt_GoOutTopFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var _binding: FragmentGoOutTopBinding

    @Inject
    lateinit var _getSpot: GetSpot

    @Suppress("PrivatePropertyName")
    private val _presenter: GoOutTopPresenter by viewModels<GoOutTopViewModel>()

    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()

    /**
     * Kept so that the next list emission can detach it before a new one is attached.
     */
    private var _tabMediator: TabLayoutMediator? = null

    private var _pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Created once, on first access, against the child fragment manager and this fragment's
     * lifecycle, so it survives later list updates.
     */
    private val _goOutTabAdapter: GoOutTabAdapter by lazy {
        GoOutTabAdapter(childFragmentManager, lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGoOutTopBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only acts when the fragment becomes visible again after being hidden.
        if (!hidden) _presenter.onShownFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        // Pages change only through tab taps, because swiping is disabled.
        _binding.spotPager.isUserInputEnabled = false
        _binding.spotPager.adapter = _goOutTabAdapter
        _binding.spotPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        _presenter.spotKinds.observe(viewLifecycleOwner, Observer { list ->
            _tabMediator?.detach()
            _pageChangeCallback?.let { _binding.spotPager.unregisterOnPageChangeCallback(it) }
            // Updated before the mediator attaches, so the tabs are built from the new item count.
            _goOutTabAdapter.update(list)
            _tabMediator = TabLayoutMediator(_binding.tabCategory, _binding.spotPager) { tab, position ->
                tab.text = list[position].genre.name
            }.also { it.attach() }
            _pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The callback uses the list from this emission, so a page index matches the
                    // tab at the same position.
                    _presenter.onClickKinds(list[position].genre)
                    super.onPageSelected(position)
                }
            }.also { _binding.spotPager.registerOnPageChangeCallback(it) }
        })

        _binding.searchButton.setOnClickListener {
            _presenter.onClickSearchSpot()
            // The presenter is told about the search before navigation starts.
            findNavController().navigate(R.id.navigation_go_out_search)
        }
    }

    fun refresh() {
        _presenter.onRefresh()
    }
}
