/*
 * Deletes a favourite route and reports completion as a Single that emits Unit.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.repository.MyRouteRepository
import jp.co.peltara.domain.usecase.RemoveMyRoute

/**
 * お気に入りルート削除の具象クラス
 */
class RemoveMyRouteImpl @Inject constructor(
    private val _myRouteRepository: MyRouteRepository
) : RemoveMyRoute {

    /**
     * Errors from deleteMyRoute pass through, and no Unit is emitted then.
     */
    override fun execute(input: RouteModel): Single<Unit> =
            _myRouteRepository.deleteMyRoute(input).andThen(Single.just(Unit))

}
