/*
 * Supplies pages of SpotModel to a PageKeyedDataSource by calling GetSpot with genre and line
 * filters that stay fixed. loadInitial and loadAfter both go through fetch. fetch turns a page
 * index into the request value and returns the next key, and on failure AppErrorManager can repeat
 * the same fetch. Subscriptions are added to a CompositeDisposable that the caller passes in and
 * disposes.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetSpot
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider

class SpotModelDataSource(
    private val _getSpot: GetSpot,
    private val _genreIds: List<String>?,
    private val _lineIds: List<String>?,
    private val _disposable: CompositeDisposable
) : PageKeyedDataSource<Int, SpotModel>() {

    companion object {

        private const val INITIAL_PAGE = 0
    }

    /**
     * The request receives page times 20, and the callback receives page plus 1 as the next key.
     * For example, page 2 sends 40 and returns key 3; the callback runs on the UI scheduler.
     */
    fun fetch(page: Int, callback: (List<SpotModel>, Int) -> Unit) {
        _getSpot.execute(
            GetSpot.GetSpotRequest(
                page = page * 20,
                genreIds = _genreIds,
                lineIds = _lineIds
            )
        )
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = { AppErrorManager.onNext(it.toAppException().error) { fetch(page, callback) } },
                onSuccess = { callback(it, page + 1) }
            )
            .addTo(_disposable)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SpotModel>
    ) {
        // The previous key is null, so no earlier page is ever requested; the first next key is 1.
        fetch(INITIAL_PAGE) { data, page -> callback.onResult(data, null, page) }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SpotModel>
    ) {
        // params.key is the key that the previous fetch returned through its callback.
        fetch(params.key) { data, page -> callback.onResult(data, page) }
    }

    override fun loadBefore(
        p0: LoadParams<Int>,
        p1: LoadCallback<Int, SpotModel>
    ) {
        // 今はなし
    }
}
