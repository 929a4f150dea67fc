/*
 * Declares reading, saving and deleting the user's saved routes; the read returns a Single list,
 * and the writes return a Completable.
 */
package jp.co.peltara.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.domain.model.RouteModel

interface MyRouteRepository {

    /**
     * マイ系統一覧を取得
     */
    fun getMyRoute(): Single<List<RouteModel>>

    /**
     * マイ系統を保存する
     */
    fun saveMyRoute(routeModel: RouteModel): Completable

    /**
     * マイ系統を削除
     */
    fun deleteMyRoute(routeModel: RouteModel): Completable

}
