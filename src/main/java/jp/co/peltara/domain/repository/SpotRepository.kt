/*
 * Declares spot queries, favourite spots and search history; reads return Single and writes return
 * Completable.
 */
package jp.co.peltara.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.domain.model.FavoriteSpotModel
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.model.SpotModel

interface SpotRepository{

    fun getSpotKind(): Single<List<SpotKindModel>>
    /**
     * genre and line may be null; page is an Int.
     */
    fun getSpotAll(page: Int, genre: List<String>?, line: List<String>?): Single<List<SpotModel>>
    /**
     * spotIds must be non-null; line may be null as above.
     */
    fun getFavoriteSpot(page: Int, spotIds: List<String>, line: List<String>?): Single<List<SpotModel>>
    fun findFavoriteSpots(): Single<List<FavoriteSpotModel>>
    fun saveFavoriteSpot(id: String): Completable
    fun getSpotDetail(spotId: String): Single<SpotModel>
    fun deleteFavoriteSpot(id: String):Completable
    /**
     * History entries are keyed by the string value itself.
     */
    fun saveSpotSearchHistory(value:String):Completable
    fun deleteSpotSearchHistory(value:String):Completable
    fun getSpotSearchHistory(): Single<List<String>>
    fun searchSpots(page: Int,input:String):Single<List<SpotModel>>

}
