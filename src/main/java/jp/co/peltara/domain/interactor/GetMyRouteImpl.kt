/*
 * Returns the route list straight from the route repository's getMyRoute. The Unit input is
 * ignored, and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.repository.MyRouteRepository
import jp.co.peltara.domain.usecase.GetMyRoute

class GetMyRouteImpl @Inject constructor(private val _repository : MyRouteRepository) :
    GetMyRoute {
    override fun execute(input: Unit): Single<List<RouteModel>> {
        return _repository.getMyRoute()
    }
}
