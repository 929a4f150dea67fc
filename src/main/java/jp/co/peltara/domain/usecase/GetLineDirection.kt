/*
 * UseCase contract over an input record and a LineDirectionModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.LineDirectionModel

interface GetLineDirection : UseCase<GetLineDirection.GetLineDirectionInput, List<LineDirectionModel>> {
    /**
     * The stationId is required, while lineId may be null.
     */
    data class GetLineDirectionInput(val stationId: Int, val lineId: Int?)
}
