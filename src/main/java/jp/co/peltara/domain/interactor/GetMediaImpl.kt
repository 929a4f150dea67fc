/*
 * Passes the integer input unchanged to the media repository's getMedia and returns the photo list
 * Single that it emits.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.PhotoModel
import jp.co.peltara.domain.repository.MediaRepository
import jp.co.peltara.domain.usecase.GetMedia

class GetMediaImpl @Inject constructor(private val repository : MediaRepository):
    GetMedia {
    override fun execute(input: Int): Single<List<PhotoModel>> {
        return repository.getMedia(input)
    }
}
