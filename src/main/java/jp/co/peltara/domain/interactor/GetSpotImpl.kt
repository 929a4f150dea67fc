/*
 * Forwards the request's page, genre ids and line ids, in that order, to the spot repository's
 * getSpotAll. It returns that Single unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.usecase.GetSpot
import jp.co.peltara.domain.usecase.GetSpot.GetSpotRequest

class GetSpotImpl @Inject constructor(private val _repository: SpotRepository) : GetSpot {
    override fun execute(input: GetSpotRequest): Single<List<SpotModel>> {
            return _repository.getSpotAll(input.page, input.genreIds, input.lineIds)
        }
}
