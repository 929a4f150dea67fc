/*
 * Shows the user's favorite spots in a two-column paged grid, with a horizontal row of lines above
 * it taken from the SpotKindModel passed in the arguments. A paging factory built on
 * GetFavoriteSpot feeds a LivePagedList, and its observer submits each page list to the spot
 * adapter. Choosing a line changes the factory's request and invalidates the current data source,
 * so the grid reloads filtered by that line. The presenter is obtained with the parent fragment as
 * owner, and its refresh and updateFavoriteSpot streams scroll or reload the grid. Tapping a
 * hidden spot offers to remove it from favorites; tapping any other spot opens its detail.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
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
import jp.co.peltara.domain.usecase.GetFavoriteSpot
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentTabGoOutBinding

@AndroidEntryPoint(Fragment::class)
class GoOutFavoriteTabFragment : Hilt_GoOutFavoriteTabFragment() {
    @Inject
    lateinit var getFavoriteSpot: GetFavoriteSpot

    private lateinit var _factory: FavoriteSpotModelPagingFactory

    private lateinit var _binding: FragmentTabGoOutBinding
    /**
     * The view model is scoped to the parent fragment, so every fragment asking the same parent
     * for it gets one shared presenter and its LiveData.
     */
    private val _presenter: GoOutTopPresenter by viewModels<GoOutTopViewModel>({ requireParentFragment() })
    private val _compositeDisposable = CompositeDisposable()

    private val _config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(20)
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Lazy because it reads _factory, which only exists after onViewCreated; touching it earlier
     * throws, since the lateinit is still unset.
     */
    private val _pagedList by lazy {
        LivePagedListBuilder(_factory, _config).build()
    }

    private val _lineAdapter by lazy {
        // A missing argument or one of another type gives an empty line list instead of a crash.
        val spotKindModel = arguments?.get(TAB_SPOT_BUNDLE_KEY) as? SpotKindModel
        GoOutLineAdapter(spotKindModel?.lines ?: listOf())
    }

    private val _spotAdapter by lazy {
        GoOutAdapter().apply {
            onClickSpot {
                // Hidden spots are not opened; confirming removes the favorite and, in the
                // callback, invalidates the data source so the grid reloads without that spot.
                if (it.hidden) {
                    AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                        .setMessage(R.string.delete_favorite_spot_message)
                        .setPositiveButton(R.string.btn_ok) { _, _ ->
                            _presenter.onRemoveFavorite(it) {
                                _pagedList.value?.dataSource?.invalidate()
                            }
                        }
                        .setCancelable(false)
                        .setNegativeButton(R.string.btn_cancel, null)
                        .show()
                } else {
                    _presenter.onClickFavSpot(it)
                    // Navigation goes through the parent's controller, because the action comes
                    // from GoOutTopFragmentDirections.
                    requireParentFragment().findNavController().navigate(GoOutTopFragmentDirections.startGoOutDetail(it))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabGoOutBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check keeps one factory when the view is recreated, so the chosen line request
        // survives; setRequest(null) starts with no line selected.
        if (!::_factory.isInitialized) _factory = FavoriteSpotModelPagingFactory(getFavoriteSpot, _compositeDisposable).apply {
            setRequest(null)
        }

        with(_binding.linesRecycler) {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            _lineAdapter.apply {
                onClickLine {
                    _presenter.onClickLine(it)
                    // The request must be set before the invalidate, so the data source built next
                    // uses the new line id.
                    _factory.setRequest(it.id)
                    _pagedList.value?.dataSource?.invalidate()
                }
            }.run {
                adapter = this
            }
        }

        with(_binding.spotRecycler) {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

            _spotAdapter.apply {
                onEmpty {
                    // The empty view shows when currentList is null or empty, and hides once it
                    // holds at least one spot.
                    _binding.emptyView.visibility =
                        if (currentList?.isNotEmpty() == true) View.GONE else View.VISIBLE
                }
            }.run {
                adapter = this
            }
        }

        _pagedList.observe(viewLifecycleOwner) {
            _spotAdapter.submitList(it)
        }

        // Views of type 1 are never kept in the pool
        _binding.spotRecycler.recycledViewPool.setMaxRecycledViews(1, 0)

        with(_presenter) {
            refresh.observe(viewLifecycleOwner) {
                _binding.spotRecycler.smoothScrollToPosition(0)
            }

            updateFavoriteSpot.observe(viewLifecycleOwner) {
                _pagedList.value?.dataSource?.invalidate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, not onDestroyView, because the factory holding this container
        // outlives each view.
        _compositeDisposable.clear()
    }

    companion object {
        fun newInstance(model: SpotKindModel): GoOutFavoriteTabFragment = GoOutFavoriteTabFragment().apply {
            arguments = bundleOf(TAB_SPOT_BUNDLE_KEY to model)
        }

        private const val TAB_SPOT_BUNDLE_KEY = "TAB_SPOT_BUNDLE_KEY"
    }
}
