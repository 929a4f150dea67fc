/*
 * Declares listing, saving and removing the user's saved stops; listing returns a Single, while
 * saving and removing return a Completable with no value.
 */
package jp.co.peltara.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.domain.model.StopModel

interface MyStopRepository {

    /**
     * マイ停留所一覧を取得
     */
    fun getMyStops(): Single<List<StopModel>>

    /**
     * マイ停留所を登録する（保存）
     */
    fun saveMyStop(stopModel: StopModel): Completable

    /**
     * マイ停留所を削除
     */
    fun removeMyStop(stopModel: StopModel): Completable

}
