/*
 * Shows spot search results for a word passed in as a navigation argument, and lets the user
 * search again from the toolbar. The word is given to the presenter and copied into the search
 * view when the view is created and whenever the fragment is shown again. Submitted search events
 * go to the presenter's onClickSearch. The presenter's spots LiveData feeds the grid adapter. Spot
 * clicks go through the presenter, which is handed the callback that navigates to the detail
 * screen.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentGoOutSearchResultBinding
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.presentation.goout.top.GoOutAdapter
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel

@AndroidEntryPoint(Fragment::class)
class GoOutSearchResultFragment: Hilt_GoOutSearchResultFragment() {

    private lateinit var _binding: FragmentGoOutSearchResultBinding
    /**
     * Typed as the presenter interface but backed by a view model scoped to this fragment, so it
     * survives configuration changes.
     */
    private val _presenter: GoOutSearchResultPresenter by viewModels<GoOutSearchResultViewModel>()
    /**
     * Scoped to the host activity, so it is shared with other fragments in the same activity.
     */
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()
    /**
     * Kept as stored function references so the toolbar and presenter always receive the same
     * callback objects.
     */
    private val _onBackPress = ::onBackPress
    private val _onClickSpot = ::onClickDetail

    private val _compositeDisposable = CompositeDisposable()

    private val _adapter: GoOutAdapter by lazy { GoOutAdapter() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoOutSearchResultBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * When the fragment is shown again, this re-applies the argument word. The query subscription
     * already exists by then, so the submitted setQuery also reaches onClickSearch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val word = navArgs<GoOutSearchResultFragmentArgs>().value.word
            _binding.toolbar.searchView.queryHint = "スポット名を入力してください"
            _binding.toolbar.searchView.setQuery(word, true)
            _presenter.setQuery(word)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the presenter does not implement
        // LifecycleObserver.
        lifecycle.addObserver(_presenter as LifecycleObserver)


        _binding.list.apply {
            _adapter.apply {
                // The placeholder is visible only while the adapter reports an empty list.
                onEmpty { _binding.placeholder.visibility = if (it) View.VISIBLE else View.GONE }
                onClickSpot { _presenter.onClickSpot(it, _onClickSpot) }
            }

            adapter = _adapter
            // Two columns, scrolling vertically.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            // Views of type 1 are never kept in the shared pool, so each one is inflated fresh.
            recycledViewPool.setMaxRecycledViews(1, 0)
        }


        val word = navArgs<GoOutSearchResultFragmentArgs>().value.word
        _presenter.setQuery(word)
        _binding.toolbar.searchView.queryHint = "スポット名を入力してください"
        // This runs before the subscription below, so this submit is not seen by it.
        _binding.toolbar.searchView.setQuery(word, true)

        // Only submitted queries trigger a new search
        RxSearchView.queryTextChangeEvents(_binding.toolbar.searchView).skipInitialValue()
            .subscribeOn(ScheduleProvider.ui())
            .subscribe {
                if (it.isSubmitted()) {
                    _binding.toolbar.searchView.clearFocus()
                    _presenter.onClickSearch(it.queryText().toString())
                }
            }.addTo(_compositeDisposable)
        _binding.toolbar.onClickBack(_onBackPress)
        // Bound to the view lifecycle so the observer is removed when the view is destroyed.
        _presenter.spots.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
        }
    }

    private fun onClickDetail(item: SpotModel) {
        val action = GoOutSearchResultFragmentDirections.startGoOutDetail(item)
        findNavController().navigate(action)
    }

    private fun onBackPress() {
        // Navigates by action id rather than popping the back stack.
        findNavController().navigate(R.id.back_to_go_out_top)
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable for the next
        // onViewCreated.
        _compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing an already cleared container has no effect, so repeating it here is harmless.
        _compositeDisposable.clear()
    }


}
