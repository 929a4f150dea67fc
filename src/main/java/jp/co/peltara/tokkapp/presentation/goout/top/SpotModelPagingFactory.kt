/*
 * Builds paging data sources of SpotModel keyed by Int, giving each new SpotModelDataSource the
 * shared GetSpot use case, CompositeDisposable and whatever genre and line filters were last
 * stored.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.usecase.GetSpot

class SpotModelPagingFactory constructor(private val _getSpot: GetSpot,
                                         private val _disposable: CompositeDisposable):
    DataSource.Factory<Int, SpotModel>()
{
    private var _genreIds: List<String>? = null
    private var _lineIds: List<String>? = null

    /**
     * Stored filters reach only sources made by later create calls, so set them before
     * invalidating the current source; omitted arguments clear a filter to null.
     */
    fun setRequest(genreIds: List<String>? = null, lineIds: List<String>? = null)
    {
        _genreIds = genreIds
        _lineIds = lineIds
    }

    override fun create(): DataSource<Int, SpotModel>
            = SpotModelDataSource(_getSpot, _genreIds, _lineIds, _disposable)
}
