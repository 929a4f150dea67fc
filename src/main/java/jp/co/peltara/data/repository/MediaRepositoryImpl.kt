/*
 * Adapts the remote API service to the domain media repository: each method makes one API call and
 * maps its response inside the Single, so network errors reach the subscriber unchanged.
 */
package jp.co.peltara.data.repository

import io.reactivex.Single
import jp.co.peltara.data.mapper.toFunContentModel
import jp.co.peltara.data.mapper.toPhotoModel
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.domain.model.FunContentModel
import jp.co.peltara.domain.model.PhotoModel
import jp.co.peltara.domain.repository.MediaRepository

class MediaRepositoryImpl(private val appApiService: AppApiService) : MediaRepository {
    /**
     * Only the offset changes between calls; the first argument is always 30.
     */
    override fun getMedia(offset: Int): Single<List<PhotoModel>> =
            appApiService.getIgMediaList(30, offset).map { info ->
                info.toPhotoModel()
            }

    override fun getFunContent(): Single<List<FunContentModel>> =
            appApiService.getFunContent().map { contents ->
                contents.funContents.map { it.toFunContentModel() }
            }
}
