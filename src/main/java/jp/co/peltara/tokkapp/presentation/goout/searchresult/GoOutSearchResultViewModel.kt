/*
 * Presents paged spot search results. On the first ON_CREATE it builds a SpotSearchPagingFactory
 * that shares this model's CompositeDisposable, and the lazily built spots LiveData pages through
 * that factory twenty items at a time. A submitted search is saved to history first; only when the
 * save succeeds is the query set and the current data source invalidated, so a new source is
 * created with the new query. Subscriptions are cleared when the model is cleared.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.usecase.SaveSpotSearchHistory
import jp.co.peltara.domain.usecase.SearchSpots
import jp.co.peltara.tokkapp.ext.ScheduleProvider

@HiltViewModel
class GoOutSearchResultViewModel @Inject constructor(
    private val _searchSpots: SearchSpots,
    private val _saveHistory: SaveSpotSearchHistory,
) : ViewModel(), GoOutSearchResultPresenter {
    private lateinit var _factory: SpotSearchPagingFactory

    private val _disposable = CompositeDisposable()
    private val config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(20)
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Built lazily from _factory, so spots must not be read before onShownFragment has run, or the
     * lateinit access throws.
     */
    override val spots: LiveData<PagedList<SpotModel>?> by lazy {
        LivePagedListBuilder(_factory, config).build()
    }

    /**
     * The first ON_CREATE creates the factory; later ones keep it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onShownFragment() {
        if (!::_factory.isInitialized) {
            _factory = SpotSearchPagingFactory(_searchSpots, _disposable)
        }
    }

    /**
     * Only stores the query; results change once the next data source is created.
     */
    override fun setQuery(query: String) {
        _factory.setQuery(query)
    }

    override fun onClickSearch(query: String) {
        // If saving the history fails, the error is dropped and the query is not applied either.
        _saveHistory.execute(query)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { },
                onSuccess = {
                    _factory.setQuery(query)
                    spots.value?.dataSource?.invalidate()
                }
            ).addTo(_disposable)
    }

    override fun onClickSpot(spotModel: SpotModel, next: (spot: SpotModel) -> Unit) {
        next(spotModel)
    }

    override fun onCleared() {
        super.onCleared()
        _disposable.clear()
    }

}
