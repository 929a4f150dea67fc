/*
 * Saves a favourite route after checking that the stored list has room and holds no route with the
 * same start and goal.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.repository.MyRouteRepository
import jp.co.peltara.domain.usecase.RegisterMyRoute

/**
 * お気に入りルート登録実行用具象クラス
 *
 * @property _repository : お気に入りデータレポジトリ
 */
class RegisterMyRouteImpl @Inject constructor(private val _repository: MyRouteRepository)
    : RegisterMyRoute {

    override fun execute(input: RouteModel): Single<Unit> =
        _repository.getMyRoute().flatMap {
            // At most two routes; a third attempt fails before the duplicate check.
            if (it.size >= 2) {
                Single.error(AppException(AppErrorModel.ERROR_MY_ROUTE_NOT_HAS_CAPACITY))
            } else if (it.find { route -> route.startPoint.id == input.startPoint.id && route.goalPoint.id == input.goalPoint.id } != null) {
                Single.error(AppException(AppErrorModel.ERROR_DUPLICATE_MY_ROUTE))
            } else {
                // The Completable save is turned into a Single that emits Unit once the save
                // completes.
                _repository.saveMyRoute(input).andThen(Single.just(Unit))
            }
        }
}
