/*
 * Declares a UseCase contract over BusStopModel and a PoleModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel

interface GetBusStopPoles : UseCase<BusStopModel, List<PoleModel>>
