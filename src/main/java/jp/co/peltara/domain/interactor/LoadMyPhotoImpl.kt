/*
 * Loads the user's photos by passing straight through to the media repository.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.PhotoModel
import jp.co.peltara.domain.repository.MediaRepository
import jp.co.peltara.domain.usecase.LoadMyPhoto

/**
 * 写真取得の実行ロジック
 *
 * @property repository : Media取得のRepositoryクラス
 */
class LoadMyPhotoImpl @Inject constructor(private val repository: MediaRepository)
    : LoadMyPhoto {

    /**
     * Passes 0 to getMedia and returns the repository's Single unchanged.
     */
    override fun execute(input: Unit): Single<List<PhotoModel>> =
        repository.getMedia(0)
}
