/*
 * Declares what the top screen observes and calls. It exposes spot kinds plus favorite-update and
 * refresh signals. It also takes callbacks for tab, line, search and favorite actions.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import jp.co.peltara.domain.model.SpotGenreModel
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.model.SpotLineModel
import jp.co.peltara.domain.model.SpotModel
import kotlin.Unit

interface GoOutTopPresenter : LifecycleObserver {

    val spotKinds: LiveData<List<SpotKindModel>>

    val updateFavoriteSpot: LiveData<Unit>

    val refresh: LiveData<Unit>

    /**
     * スポットを更新
     */
    fun onRefresh()

    /**
     * スポットのカテゴリーをクリック
     */
    fun onClickKinds(genre: SpotGenreModel)

    /**
     * 路線をクリック
     */
    fun onClickLine(spotLineModel: SpotLineModel)

    /**
     * スポットの検索ボタンをクリック
     */
    fun onClickSearchSpot()

    /**
     * お気に入りの削除ボタンをクリック
     */
    fun onRemoveFavorite(spotModel: SpotModel, next: () -> Unit)

    /**
     * Handles a tap on a favorite spot.
     */
    fun onClickFavSpot(spot: SpotModel)

    /**
     * The fragment calls this each time it changes from hidden to shown.
     */
    fun onShownFragment()

    companion object {
        const val LINE_ALL_NAME = "すべて"
        // The label for the all tab is the same text as the label for all lines.
        const val TAB_ALL_NAME = LINE_ALL_NAME
        const val TAB_FAVORITE_NAME = "お気に入り"
    }
}
