/*
 * Declares a UseCase contract over RouteModel and Boolean, adding no members.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.RouteModel

interface CheckRouteContainPeltaraLine : UseCase<RouteModel, Boolean>
