/*
 * Page for one spot kind in the go-out top pager: line chips above a paged two-column spot grid. A
 * SpotModelPagingFactory, built once from GetSpot and the kind's genre, feeds a LivePagedList that
 * the grid observes. Tapping a chip tells the parent's presenter, changes the factory's request
 * and invalidates the data source. The presenter's refresh signal scrolls the grid to the top.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.usecase.GetSpot
import jp.co.peltara.tokkapp.databinding.FragmentTabGoOutBinding

/**
 * One spot category: line chips over a paged two-column spot grid.
 */
@AndroidEntryPoint(Fragment::class)
class GoOutTabFragment : Hilt_GoOutTabFragment() {
    @Inject
    lateinit var _getSpot: GetSpot

    private lateinit var _factory: SpotModelPagingFactory

    private lateinit var _binding: FragmentTabGoOutBinding

    /**
     * The owner is the parent fragment, so every tab page shares the parent's GoOutTopViewModel.
     */
    private val _presenter: GoOutTopPresenter by viewModels<GoOutTopViewModel>({ requireParentFragment() })
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Pages of 20 with a first load of 20 and no placeholders, so the list holds only loaded
     * items.
     */
    private val _config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(20)
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Built on first use, which must come after onViewCreated sets the lateinit _factory; earlier
     * access throws.
     */
    private val _pagedList by lazy {
        LivePagedListBuilder(_factory, _config).build()
    }

    private val _spotKind by lazy { arguments?.get(TAB_SPOT_BUNDLE_KEY) as? SpotKindModel }

    private val _lineAdapter by lazy { GoOutLineAdapter(_spotKind?.lines ?: listOf()) }

    private val _spotAdapter by lazy {
        GoOutAdapter().apply {
            onClickSpot {
                requireParentFragment().findNavController().navigate(GoOutTopFragmentDirections.startGoOutDetail(it))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTabGoOutBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty genre id list ("all") asks for every genre
        if (!::_factory.isInitialized) _factory = SpotModelPagingFactory(_getSpot, _compositeDisposable).apply {
            setRequest(_spotKind?.genre?.id)
        }

        with(_binding.linesRecycler) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = _lineAdapter.apply {
                onClickLine {
                    _presenter.onClickLine(it)
                    _factory.setRequest(_spotKind?.genre?.id, it.id)
                    // The LivePagedList responds to invalidation by asking the factory for a new
                    // data source with the new request, so the grid reloads from its first page.
                    _pagedList.value?.dataSource?.invalidate()
                }
            }
        }

        _binding.emptyView.text = "スポットはありません。"
        with(_binding.spotRecycler) {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = _spotAdapter.apply {
                onEmpty { _binding.emptyView.visibility = if (it) View.VISIBLE else View.GONE }
            }
            // With zero cached views for the image type, those views are never taken from the
            // shared pool.
            recycledViewPool.setMaxRecycledViews(GoOutAdapter.SPOT_IMAGE_VIEW_TYPE, 0)
        }

        _pagedList.observe(viewLifecycleOwner) {
            _spotAdapter.submitList(it)
        }

        _presenter.refresh.observe(viewLifecycleOwner) {
            _binding.spotRecycler.smoothScrollToPosition(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, because the factory, which is kept
        // across view recreations, holds this container.
        _compositeDisposable.clear()
    }

    companion object {
        fun newInstance(model: SpotKindModel): GoOutTabFragment = GoOutTabFragment().apply {
            arguments = bundleOf(TAB_SPOT_BUNDLE_KEY to model)
        }

        private const val TAB_SPOT_BUNDLE_KEY = "TAB_SPOT_BUNDLE_KEY"
    }
}
