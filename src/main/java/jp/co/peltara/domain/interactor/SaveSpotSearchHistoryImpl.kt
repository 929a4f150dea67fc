/*
 * Records a spot search query in the spot history, deleting the list's last item before the save
 * when 20 or more items are already stored.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.SaveSpotSearchHistory

class SaveSpotSearchHistoryImpl @Inject constructor(
        private val _repository: SpotRepository
) : SaveSpotSearchHistory {

    override fun execute(input: String): Single<Unit> {
        return _repository.getSpotSearchHistory()
                .flatMap { items ->
                    if (items.size >= 20) {
                        _repository.deleteSpotSearchHistory(items.last()).andThen(Single.just(Unit))
                    } else {
                        Single.just(Unit)
                    }
                }.flatMap {
                    // This runs after the trim step, so a failed read or delete skips the save.
                    _repository.saveSpotSearchHistory(input).andThen(Single.just(Unit))
                }
    }
}
