/*
 * Contract between the search result screen and its presenter: query input, spot taps passed on to
 * a caller's callback, and paged spots to observe, with the screen's lifecycle events observable
 * too.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import jp.co.peltara.domain.model.SpotModel

interface GoOutSearchResultPresenter : LifecycleObserver {
    fun setQuery(query: String)
    fun onClickSearch(query: String)
    fun onClickSpot(spot: SpotModel, next:(spot: SpotModel)->Unit)
    val spots: LiveData<PagedList<SpotModel>?>
}
