/*
 * Loads favorite spots page by page for the paging library. Each page runs the GetFavoriteSpot use
 * case on the io scheduler and delivers results on the ui scheduler. The list comes back reversed,
 * and the next key is always the current page plus one. On an error, AppErrorManager gets a retry
 * action that runs the same page again. Each subscription joins the caller's CompositeDisposable.
 * Pages only ever go forward from page 0.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetFavoriteSpot
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider

class FavoriteSpotDataSource constructor(
    private val _getFavoriteSpot: GetFavoriteSpot,
    private val _lineIds: List<String>?,
    private val _disposable: CompositeDisposable
) :
    PageKeyedDataSource<Int, SpotModel>() {

    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * The offset is page times 20, so key 2 asks from offset 40 and hands back next key 3. The
     * next key is page+1 whatever size the list has.
     */
    private fun fetch(page: Int, callback: (List<SpotModel>, Int) -> Unit) {
        // 20 items per page
        val request = GetFavoriteSpot.GetFavoriteSpotRequest(
            page * 20,
            _lineIds
        )

        _getFavoriteSpot.execute(request)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onSuccess = { list ->
                    callback.invoke(list.reversed(), page + 1)
                },
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { fetch(page, callback) }
                }
            )
            .addTo(_disposable)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, SpotModel>) {
        // A null previous key tells the paging library that there is no page before page 0.
        fetch(INITIAL_PAGE) { data, nextKey ->
            callback.onResult(data, null, nextKey)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SpotModel>) {
        fetch(params.key) { data, nextKey ->
            callback.onResult(data, nextKey)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SpotModel>) {
        // Pages are only appended; nothing is loaded before the first page
    }
}
