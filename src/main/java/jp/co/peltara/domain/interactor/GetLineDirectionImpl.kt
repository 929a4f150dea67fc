/*
 * Returns the line directions for a station and line by passing the request's fields to the
 * station repository.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.usecase.GetLineDirection
import jp.co.peltara.domain.usecase.GetLineDirection.GetLineDirectionInput

class GetLineDirectionImpl @Inject constructor(private val _stationRepository: StationRepository) :
    GetLineDirection {
    override fun execute(input: GetLineDirectionInput): Single<List<LineDirectionModel>> {
        // The station id and line id are handed over unchanged and in that order, and the
        // resulting Single is returned as is.
        return _stationRepository.getLineDirections(
            input.stationId,
            input.lineId
        )
    }
}
