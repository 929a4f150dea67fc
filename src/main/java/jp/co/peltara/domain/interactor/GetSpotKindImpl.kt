/*
 * Returns the spot kinds straight from the spot repository's getSpotKind. The Unit input is
 * ignored, and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.GetSpotKind

class GetSpotKindImpl @Inject constructor(private val _repository: SpotRepository) :
    GetSpotKind {
    override fun execute(input: Unit): Single<List<SpotKindModel>> {
        return _repository.getSpotKind()
    }
}
