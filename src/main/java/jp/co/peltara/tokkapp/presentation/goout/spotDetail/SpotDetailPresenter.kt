/*
 * Contract for the spot detail screen: LiveData for the spot id, the spot and its favorite state,
 * plus commands that a LifecycleObserver can hold.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.SpotModel

interface SpotDetailPresenter : LifecycleObserver {
    fun getSpotDetail(spotId: String)

    fun setFavorite()

    fun onClickRoute()

    val spotId: LiveData<String>
    val spot: LiveData<SpotModel>
    val isFavorite: LiveData<Boolean>

    fun setSpotId(id: String)
}
