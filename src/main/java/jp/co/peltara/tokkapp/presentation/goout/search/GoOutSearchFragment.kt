/*
 * Shows a spot search screen with a toolbar search box and a list of past search words, or a
 * placeholder when that list is empty. The history list comes from the screen's presenter as
 * observed data. Taps, removals and submitted queries go to that presenter, together with a
 * navigation callback that opens the result screen for a word. The one Rx subscription is held in
 * a disposable container, which is cleared when the view goes away.
 */
package jp.co.peltara.tokkapp.presentation.goout.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentGoOutSearchBinding
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel

@AndroidEntryPoint(Fragment::class)
class GoOutSearchFragment : Hilt_GoOutSearchFragment() {
    private lateinit var _binding: FragmentGoOutSearchBinding
    private val _presenter by viewModels<GoOutSearchViewModel>()
    private val _mainPresenter by activityViewModels<MainViewModel>()
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Function references are kept in fields so the same instances are handed out on every call.
     */
    private val _onBackPress = ::onBackPress
    private val _onClickSearchWord = ::onClickSearchWord
    val adapter by lazy {
        GoOutSearchHistoryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGoOutSearchBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            // 他の画面から戻ってきた際の処理
            _binding.toolbar.searchView.setQuery("", false)
            presenter.onShownFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        lifecycle.addObserver(presenter)

        _binding.searchHistoryList.adapter = adapter
        _binding.searchHistoryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setOnClickListener {
            // The tapped word and the navigation callback go to the presenter rather than
            // navigating here directly.
            presenter.onClickWord(it, _onClickSearchWord)
        }
        adapter.setOnClickRemoveListener {
            presenter.onClickRemoveWord(it)
        }

        presenter.histories.observe(viewLifecycleOwner) {
            // An empty history hides the list and shows the placeholder instead; either way the
            // adapter still gets the new list.
            if (it.isEmpty()) {
                _binding.searchHistoryList.visibility = View.GONE
                _binding.searchHistoryPlaceholder.visibility = View.VISIBLE
            } else {
                _binding.searchHistoryList.visibility = View.VISIBLE
                _binding.searchHistoryPlaceholder.visibility = View.GONE
            }
            adapter.update(it)
        }

        _binding.toolbar.searchView.queryHint = "スポット名を入力してください"

        RxSearchView
            .queryTextChangeEvents(_binding.toolbar.searchView)
            .skipInitialValue()
            .subscribeOn(ScheduleProvider.ui())
            .subscribe {
                // Only submitted queries act; plain typing events are ignored.
                if (it.isSubmitted) {
                    _binding.toolbar.searchView.clearFocus()
                    // Reads the query from the view at submit time and passes it with the
                    // navigation callback for the presenter to save.
                    presenter.saveSearchWord(_binding.toolbar.searchView.query.toString(), _onClickSearchWord)
                }
            }
            .addTo(_compositeDisposable)

        _binding.toolbar.onClickBack(_onBackPress)
    }

    private fun onClickSearchWord(word: String) {

        // The word travels as a navigation argument to the result destination.
        findNavController().navigate(GoOutSearchFragmentDirections.startGoOutSearchResult(word))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing, not disposing, keeps the container usable, so a later onViewCreated can add a
        // fresh subscription to it.
        _compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A second clear here does nothing when the container is already empty.
        _compositeDisposable.clear()
    }

    private fun onBackPress() {
        findNavController().navigate(R.id.navigation_go_out_top)
    }

    private val mainPresenter: MainPresenter
        get() = (_mainPresenter as MainPresenter)

    private val presenter: GoOutSearchPresenter
        get() = (_presenter as GoOutSearchPresenter)
}
