package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.BusStopModel

/**
 * UseCase contract over GetAllStation's request enum and a BusStopModel list.
 */
interface GetAllBusStop : UseCase<GetAllStation.GetAllStopRequest, List<BusStopModel>>
