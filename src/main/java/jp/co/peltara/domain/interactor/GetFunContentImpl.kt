/*
 * Returns the fun content list straight from the media repository's getFunContent. The Unit input
 * is ignored, and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.FunContentModel
import jp.co.peltara.domain.repository.MediaRepository
import jp.co.peltara.domain.usecase.GetFunContent

class GetFunContentImpl @Inject constructor(private val _mediaRepository: MediaRepository) :
    GetFunContent {
    override fun execute(input: Unit): Single<List<FunContentModel>> {
        return _mediaRepository.getFunContent()
    }
}
