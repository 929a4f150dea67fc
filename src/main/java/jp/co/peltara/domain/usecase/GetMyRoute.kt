/*
 * Declares a UseCase contract over Unit and a RouteModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.RouteModel

interface GetMyRoute : UseCase<Unit, List<RouteModel>>
