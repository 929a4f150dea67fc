/*
 * Passes the given string unchanged to the spot repository's getSpotDetail and returns the single
 * SpotModel that the repository emits.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.GetSpotDetail

class GetSpotDetailImpl @Inject constructor(private val _repository: SpotRepository) :
    GetSpotDetail {
    override fun execute(input: String): Single<SpotModel> {
        return _repository.getSpotDetail(input)
    }
}
