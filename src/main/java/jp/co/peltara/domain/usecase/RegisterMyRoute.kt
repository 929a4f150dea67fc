/*
 * Declares a UseCase contract over RouteModel and Unit, adding no members.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.RouteModel

interface RegisterMyRoute : UseCase<RouteModel, Unit>
