/*
 * Creates a new data source for each paging generation and hands it the query stored at that
 * moment. The query starts empty, and a change only takes effect after the current source is
 * invalidated.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.usecase.SearchSpots

class SpotSearchPagingFactory(
    private val _searchSpot: SearchSpots,
    private val _disposable: CompositeDisposable
) : DataSource.Factory<Int, SpotModel>() {
    private var _query: String = ""
    fun setQuery(text: String) {
        _query = text
    }

    override fun create(): DataSource<Int, SpotModel> {
        return PhotoModelDataSource(_searchSpot, _query, _disposable)
    }

}
