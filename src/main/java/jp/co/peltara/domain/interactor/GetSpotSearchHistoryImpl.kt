/*
 * Returns the spot search history strings straight from the spot repository. The Unit input is
 * ignored, and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.GetSpotSearchHistory

class GetSpotSearchHistoryImpl @Inject constructor(private val repository: SpotRepository): GetSpotSearchHistory {
    override fun execute(input: Unit): Single<List<String>> {
        return repository.getSpotSearchHistory()
    }
}
