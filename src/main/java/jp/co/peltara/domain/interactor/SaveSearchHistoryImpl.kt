/*
 * Saves a station search history entry of a given type, reading that type's history first and then
 * writing the new entry.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.domain.usecase.SaveSearchHistory

class SaveSearchHistoryImpl @Inject constructor(
    private val _repository: StationHistoryRepository
) : SaveSearchHistory {
    override fun execute(input: SaveSearchHistory.SaveSearchHistoryRequest): Single<Unit> {
        // The save is chained after getHistory, so it runs only once that read succeeds, and a
        // read error ends the Single without saving.
        return _repository.getHistory(input.type)
                .flatMap {
                    _repository.saveStationHistory(input.model, input.type).andThen(Single.just(Unit))
                }
    }
}
