/*
 * Makes a fresh FavoriteSpotDataSource on each create call, passing the current line ids.
 * setRequest only affects data sources created after it is called; a data source that already
 * exists keeps the ids it was built with.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.usecase.GetFavoriteSpot

class FavoriteSpotModelPagingFactory constructor(
    private val _getFavoriteSpot: GetFavoriteSpot,
    private val _disposable: CompositeDisposable
) :
    DataSource.Factory<Int, SpotModel>() {

    private var _lineIds: List<String>? = null

    fun setRequest(lineIds: List<String>? = null) {
        this._lineIds = lineIds
    }

    override fun create(): DataSource<Int, SpotModel> {
        return FavoriteSpotDataSource(_getFavoriteSpot, _lineIds, _disposable)
    }
}
