/*
 * Deletes one station search history entry, chosen by its model and type, through the injected
 * station history repository.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.domain.usecase.RemoveSearchHistory

class RemoveSearchHistoryImpl @Inject constructor(
        private val _stationHistoryRepository: StationHistoryRepository
) : RemoveSearchHistory {
    override fun execute(input: RemoveSearchHistory.RemoveSearchHistoryRequest): Single<Unit> {
        // andThen emits Unit only after the removal completes, and a removal error becomes the
        // Single's error.
        return _stationHistoryRepository.removeStationHistory(input.model, input.type).andThen(Single.just(Unit))
    }
}
