/*
 * Same type shape as RegisterMyRoute: a RouteModel paired with Unit.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.RouteModel

interface RemoveMyRoute : UseCase<RouteModel, Unit>
