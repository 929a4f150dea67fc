/*
 * Deletes one spot search history entry by its string key. The repository's completion is turned
 * into a Single that emits Unit once the delete finishes.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.DeleteSpotSearchHistory
import javax.inject.Inject

class DeleteSpotSearchHistoryImpl @Inject constructor(
    private val _repository: SpotRepository
) : DeleteSpotSearchHistory {
    override fun execute(input: String): Single<Unit> {
        return _repository.deleteSpotSearchHistory(input)
            .andThen(Single.just(Unit))
    }
}
