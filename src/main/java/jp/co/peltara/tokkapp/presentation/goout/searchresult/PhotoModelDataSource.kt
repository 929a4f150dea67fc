/*
 * Loads spot search results for one fixed query as a page-keyed paging source, where each key is a
 * page index. Every load goes through fetch, which requests an offset of page times twenty on the
 * IO scheduler. It delivers on the UI scheduler and passes the next page index along with the
 * results.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.SearchSpots
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider

class PhotoModelDataSource(
    private val _searchSpot: SearchSpots,
    private val _query: String,
    private val _disposable: CompositeDisposable
) : PageKeyedDataSource<Int, SpotModel>() {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    internal fun fetch(page: Int, callback: (List<SpotModel>, Int) -> Unit) {
        // Page 2 gives offset 40, matching the page size of 20 set in the view model's config.
        SearchSpots.SearchSpotRequest(page * 20, _query)
            .let {
                _searchSpot.execute(it)
                    .subscribeOn(ScheduleProvider.io())
                    .observeOn(ScheduleProvider.ui())
                    .subscribeBy(
                        onError = {
                            AppErrorManager.onNext(it.toAppException().error) {
                                // The error handler is handed a retry that repeats this same fetch
                                // with the same page and callback.
                                fetch(page, callback)
                            }
                        },
                        // hidden spots are left out of the results
                        onSuccess = { callback(it.filter { spot -> !spot.hidden }, page + 1) }
                    ).addTo(_disposable)
            }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SpotModel>
    ) {
        // The initial page has no previous key, and its next key is 1.
        fetch(INITIAL_PAGE) { models, page -> callback.onResult(models, null, page) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SpotModel>) {
        fetch(params.key) { models, page -> callback.onResult(models, page) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SpotModel>) {

    }
}
