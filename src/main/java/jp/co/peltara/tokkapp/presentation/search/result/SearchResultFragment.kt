/*
 * Runs a station and bus-stop search screen whose toolbar, tap handling and exits all depend on
 * the Destination passed in the navigation arguments. Text typed in the toolbar search view is
 * streamed to the presenter, which publishes result and history lists through LiveData into
 * SearchResultAdapter. A tapped candidate is first reported to the presenter. Then, by candidate
 * type and destination, the fragment either hands the pick back to the route-registration screen
 * as a fragment result, or asks the presenter for directions, lists them in an AppListDialog and
 * navigates once the chosen direction has been handled. The view-bound Rx subscription is held in
 * a CompositeDisposable that is cleared when the view goes away.
 */
package jp.co.peltara.tokkapp.presentation.search.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentSearchResultBinding
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.LineDirectionsItem
import jp.co.peltara.tokkapp.mapper.toAppListDialogItem
import jp.co.peltara.tokkapp.mapper.toPoleModel
import jp.co.peltara.tokkapp.presentation.component.AppToolbar
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.co.peltara.tokkapp.presentation.train.top.TrainTopFragmentDirections

@AndroidEntryPoint(Fragment::class)
class SearchResultFragment : Hilt_SearchResultFragment() {

    /**
     * searchQuery, destination and routePointKey are read throughout; destination alone selects
     * the toolbar layout and every navigation branch below.
     */
    private val args: SearchResultFragmentArgs by navArgs()
    /**
     * Fragment-scoped SearchResultViewModel seen through the SearchResultPresenter type, so it
     * outlives view recreation and its LiveData redelivers the last value when observed again.
     */
    private val _presenter: SearchResultPresenter by viewModels<SearchResultViewModel>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSearchResultBinding
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for MainViewModel
     * gets this same instance.
     */
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()
    /**
     * Only clear() is used on it, never dispose(), so the container keeps accepting the new
     * subscription added on each onViewCreated.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Kept as a Lazy object so the adapter is built on first use, in onViewCreated, when
     * requireContext() has a context to return.
     */
    private val _adapterDelegate = lazy {
        SearchResultAdapter(requireContext())
    }
    /**
     * A fragment field, so the same adapter instance is attached again after the view is
     * recreated.
     */
    private val _adapter: SearchResultAdapter by _adapterDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Called only for show/hide transactions, not on first creation, so everything onViewCreated
     * sets up for display is repeated here when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Both null and "" clear the box; submit=false keeps setQuery from raising a submit
            // event.
            if (args.searchQuery.isNullOrEmpty()) {
                _binding.toolbar.searchView.setQuery("", false)
            } else {
                // The isNullOrEmpty check above guarantees a non-null value here.
                _binding.toolbar.searchView.setQuery(args.searchQuery!!, false)
            }

            // Passes whatever text is now in the box, so with searchQuery "abc" the presenter is
            // told "abc", whereas onViewCreated always passes "".
            _presenter.onShownFragment(
                _binding.toolbar.searchView.query.toString(),
                args.destination
            )

            // Called again so the toolbar items and click handlers are registered anew for the
            // current destination.
            setupToolbar()
            _binding.toolbar.searchView.requestFocus()
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Posting puts the keyboard toggle on the view's message queue, after the focus
            // request above.
            _binding.toolbar.searchView.post {
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the presenter on the fragment's own lifecycle, not the view's, so it keeps
        // receiving events while the view is destroyed and recreated.
        lifecycle.addObserver(_presenter)

        _presenter.onShownFragment("", args.destination)
        setupToolbar()
        _binding.resultRecycler.adapter = _adapter
        _binding.resultRecycler.layoutManager = LinearLayoutManager(requireContext())

        _binding.toolbar.searchView.requestFocus()
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        _binding.toolbar.searchView.post {
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        // Example: a StationModel tapped under MY_STOP_FROM_HOME goes to onSelectStation, then the
        // direction dialog, then onSelectLineDirection, and ends at
        // backToMyStopList(MY_STOP_FROM_HOME); the same tap under MY_STOP_FROM_HOME_NO_ITEM ends
        // at backToMyPageTop(MY_HOME_FROM_STATION_ADD).
        _adapter.onClickStops { stops ->
            _presenter.onClickCandidate(stops, args.destination)

            if (stops is StationModel) {
                // 登録フローにて、鉄道駅が選択された場合
                when (args.destination) {
                    Destination.MY_ROUTE_FROM_HOME, Destination.MY_ROUTE_FROM_APP_SETTING -> {
                        // The bundle maps the key to the model itself; with a null routePointKey
                        // no result is set, but the navigation below still happens.
                        args.routePointKey?.let { setFragmentResult(it, bundleOf(it to stops)) }
                        findNavController().navigate(
                            SearchResultFragmentDirections.backToMyRouteRegister(args.destination)
                        )
                    }
                    Destination.MY_STATION_ADD_FROM_HOME_STATION,
                    Destination.MY_STATION_ADD_FROM_HOME_BUS,
                    Destination.MY_STOP_FROM_APP_SETTING,
                    Destination.MY_STOP_FROM_HOME,
                    Destination.MY_STOP_FROM_HOME_NO_ITEM,
                    Destination.MY_STOP_FROM_INIT_VIEW,
                    Destination.MY_BUS_ADD_FROM_HOME_STATION,
                    Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                        // The callback receives the line directions, which are mapped into dialog
                        // rows.
                        _presenter.onSelectStation(stops, args.destination) {
                            val dialog =
                                AppListDialog.AppListDialogBuilder().setTitle("方面選択").setListItem(it.map {
                                    it.toAppListDialogItem()
                                }).onSelectItem {
                                    // The cast requires every row built by toAppListDialogItem
                                    // here to be a LineDirectionsItem; any other row type throws
                                    // ClassCastException.
                                    _presenter.onSelectLineDirection(
                                        stops,
                                        (it as LineDirectionsItem).data,
                                        args.destination
                                    ) {
                                        // Only the three MY_STOP_* values listed return to the
                                        // stop list; MY_STOP_FROM_HOME_NO_ITEM and the
                                        // MY_STATION/MY_BUS add flows go to the my-page top.
                                        val directions = when (args.destination) {
                                            Destination.MY_STOP_FROM_APP_SETTING,
                                            Destination.MY_STOP_FROM_HOME,
                                            Destination.MY_STOP_FROM_INIT_VIEW -> SearchResultFragmentDirections.backToMyStopList(
                                                args.destination
                                            )
                                            else -> SearchResultFragmentDirections.backToMyPageTop(
                                                Destination.MY_HOME_FROM_STATION_ADD
                                            )
                                        }

                                        findNavController().navigate(directions)
                                    }
                                }.build()
                            // Shown on childFragmentManager, so the dialog belongs to this
                            // fragment rather than the activity.
                            dialog.show(childFragmentManager, "TAG_APP_LIST_DIALOG")
                        }
                    }

                    Destination.TRAIN -> {
                        // The presenter loads the station info first, and only its callback
                        // navigates, passing the station id and TRAIN on.
                        _presenter.onSelectStationInfo(stops) {
                            val directions = TrainTopFragmentDirections.goToStationInfo(
                                stops.id,
                                args.destination
                            )

                            findNavController().navigate(directions)
                        }
                    }
                    else -> {

                    }
                }
            } else { // stops !is StationModel
                // A candidate that is neither a StationModel nor a BusStopModel gets only the
                // onClickCandidate call above.
                if (stops is BusStopModel) {
                    // 登録フローにて、バス停が選択された場合
                    when (args.destination) {
                        Destination.MY_ROUTE_FROM_HOME, Destination.MY_ROUTE_FROM_APP_SETTING -> {
                            args.routePointKey?.let { setFragmentResult(it, bundleOf(it to stops)) }
                            findNavController().navigate(
                                SearchResultFragmentDirections.backToMyRouteRegister(args.destination)
                            )
                        }
                        else -> {
                            // Every destination apart from the two route flows reaches this, but a
                            // direction picked in the dialog leads somewhere only for the listed
                            // MY_* values and TRAIN; for other destinations the pick is ignored.
                            _presenter.onSelectBusStop(stops, args.destination) {
                                val dialog = AppListDialog.AppListDialogBuilder().setTitle("方面選択")
                                    .setListItem(
                                        it.map {
                                            it.toAppListDialogItem()
                                        }
                                    ).onSelectItem {
                                        when (args.destination) {
                                            // MY_STOP_FROM_HOME_NO_ITEM is handled here but is
                                            // absent from the inner list below, so it ends at
                                            // backToMyPageTop(MY_HOME_FROM_BUS_ADD).
                                            Destination.MY_STOP_FROM_APP_SETTING,
                                            Destination.MY_STOP_FROM_HOME,
                                            Destination.MY_STOP_FROM_HOME_NO_ITEM,
                                            Destination.MY_STOP_FROM_INIT_VIEW,
                                            Destination.MY_STATION_ADD_FROM_HOME_STATION,
                                            Destination.MY_STATION_ADD_FROM_HOME_BUS,
                                            Destination.MY_BUS_ADD_FROM_HOME_STATION,
                                            Destination.MY_BUS_ADD_FROM_HOME_BUS
                                            -> {
                                                // The dialog row must be a BusDirectionsItem for the
                                                // cast; toPoleModel turns it into the pole passed to
                                                // the presenter.
                                                _presenter.onSelectPole(
                                                    stops,
                                                    (it as BusDirectionsItem).toPoleModel(),
                                                    args.destination
                                                ) {
                                                    val directions = when (args.destination) {
                                                        Destination.MY_STOP_FROM_APP_SETTING,
                                                        Destination.MY_STOP_FROM_HOME,
                                                        Destination.MY_STOP_FROM_INIT_VIEW -> SearchResultFragmentDirections.backToMyStopList(
                                                            args.destination
                                                        )
                                                        else -> SearchResultFragmentDirections.backToMyPageTop(
                                                            Destination.MY_HOME_FROM_BUS_ADD
                                                        )
                                                    }

                                                    findNavController().navigate(directions)
                                                }
                                            }
                                            Destination.TRAIN -> {
                                                // Inside this callback `it` is the value
                                                // onSelectPole supplies, not the dialog row, so
                                                // it.id below is that value's id, paired with the
                                                // bus stop's id.
                                                _presenter.onSelectPole(
                                                    stops,
                                                    (it as BusDirectionsItem).toPoleModel(),
                                                    args.destination
                                                ) {
                                                    // バス停情報取得して、次画面へ遷移。
                                                    val directions =
                                                        TrainTopFragmentDirections.goToBusStopInfo(
                                                            stops.id,
                                                            it.id,
                                                            args.destination
                                                        )

                                                    findNavController().navigate(directions)
                                                }
                                            }
                                            else -> {}
                                        }
                                    }.build()
                                dialog.show(childFragmentManager, "TAG_APP_LIST_DIALOG")
                            }
                        }
                    }
                }
            }
        }

        // A history row's close action hands that row's item to the presenter along with the
        // destination.
        _adapter.removeHistory {
            _presenter.onClickClose(it, args.destination)
        }

        // skipInitialValue drops the event emitted on subscription with the current text, so
        // setQuery in onHiddenChanged and the initial "" are not sent twice.
        RxSearchView.queryTextChangeEvents(_binding.toolbar.searchView).skipInitialValue()
            .subscribeOn(ScheduleProvider.ui()).subscribe {
                // A submit with empty text does not return here and falls through to
                // inputSearchText like an ordinary change.
                if (it.isSubmitted && it.queryText().isNotEmpty()) {
                    // キーボードのサーチボタン → 非同期処理は行わない
                    _binding.toolbar.searchView.clearFocus()
                    return@subscribe
                }

                // Each text change is forwarded as a plain string together with the destination.
                _presenter.inputSearchText(it.queryText().toString(), args.destination)
            }.addTo(_compositeDisposable)

        // Tied to viewLifecycleOwner, so the observers are removed with the view and re-adding
        // them in the next onViewCreated leaves no duplicates.
        _presenter.searchResultItem.observe(viewLifecycleOwner) {
            _adapter.update(it)
        }
        _presenter.historyItem.observe(viewLifecycleOwner) {
            _adapter.showHistory(it)
        }
    }

    //region Private Methods

    private fun setupToolbar() {
        // Destinations not listed in either branch leave the toolbar uninitialised and without
        // click handlers.
        when (args.destination) {
            Destination.MY_STOP_FROM_APP_SETTING,
            Destination.MY_STOP_FROM_HOME,
            Destination.MY_STOP_FROM_HOME_NO_ITEM,
            Destination.MY_STOP_FROM_INIT_VIEW,
            Destination.MY_ROUTE_FROM_HOME,
            Destination.MY_ROUTE_FROM_APP_SETTING,
            Destination.MY_STATION_ADD_FROM_HOME_STATION,
            Destination.MY_STATION_ADD_FROM_HOME_BUS,
            Destination.MY_BUS_ADD_FROM_HOME_STATION,
            Destination.MY_BUS_ADD_FROM_HOME_BUS -> {
                // The spread operator passes the array elements to init's vararg parameter.
                _binding.toolbar.init(
                    *arrayOf(AppToolbar.ToolbarItem.BACK, AppToolbar.ToolbarItem.SEARCH_BOX)
                )
                // Returns to the register screen with the current query and routePointKey, so that
                // screen can restore the typed text and the pending route point.
                _binding.toolbar.onClickCancel {
                    _binding.toolbar.searchView.clearFocus()
                    findNavController().navigate(
                        SearchResultFragmentDirections.backToMyStopRegister(
                            args.destination, _binding.toolbar.searchView.query.toString(),
                            args.routePointKey
                        )
                    )
                }
                // Back does the same as cancel, so both exits carry the query and key.
                _binding.toolbar.onClickBack {
                    _binding.toolbar.searchView.clearFocus()
                    findNavController().navigate(
                        SearchResultFragmentDirections.backToMyStopRegister(
                            args.destination, _binding.toolbar.searchView.query.toString(),
                            args.routePointKey
                        )
                    )
                }
            }
            // The train search shows no back button; cancel is its only exit.
            Destination.TRAIN -> {
                _binding.toolbar.init(
                    *arrayOf(AppToolbar.ToolbarItem.SEARCH_BOX, AppToolbar.ToolbarItem.CANCEL)
                )
                _binding.toolbar.onClickCancel {
                    _binding.toolbar.searchView.clearFocus()
                    // Navigates by raw action id, so this action must exist on the current graph
                    // destination.
                    findNavController().navigate(R.id.back_to_train_top)
                }
            }
            else -> {

            }
        }
    }

    //endregion Private Methods

    override fun onDestroyView() {
        super.onDestroyView()
        // The search-text subscription is tied to the view and is set up again in onViewCreated.
        _compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The search-text subscription is disposed with the view; this clears anything left.
        // clear() disposes it and leaves the container reusable.
        _compositeDisposable.clear()
    }

}
