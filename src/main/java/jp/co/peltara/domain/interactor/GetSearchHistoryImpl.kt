/*
 * Fetches the stop history for the given HistoryType, removes duplicates and returns at most 20
 * entries.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.domain.usecase.GetSearchHistory

class GetSearchHistoryImpl @Inject constructor(private val _repository : StationHistoryRepository) :
    GetSearchHistory {

    override fun execute(input: HistoryType): Single<List<StopModel>> {
        // distinct keeps the first occurrence of each equal stop, and take(20) then caps the list.
        // For example, 25 entries with 3 repeats become 22, then 20.
        return _repository.getHistory(input).flatMap { history ->
            Single.just(history.distinct().take(20))
        }
    }
}
