/*
 * Declares a UseCase contract over an own request enum and AllStationModel.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.AllStationModel

interface GetAllStation : UseCase<GetAllStation.GetAllStopRequest, AllStationModel> {
    /**
     * GetAllBusStop reuses this enum as its own type argument too.
     */
    enum class GetAllStopRequest {
        CAN_REGISTER,
        ALL_STOPS
    }
}
