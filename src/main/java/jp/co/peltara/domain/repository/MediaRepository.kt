/*
 * Declares asynchronous fetches of photo media, paged by an offset, and of fun content; each
 * returns a Single.
 */
package jp.co.peltara.domain.repository

import io.reactivex.Single
import jp.co.peltara.domain.model.FunContentModel
import jp.co.peltara.domain.model.PhotoModel

interface MediaRepository {

    /**
     * メディア一覧を取得
     * @return 写真配列
     */
    fun getMedia(offset: Int): Single<List<PhotoModel>>

    /**
     * 楽しもうコンテンツを取得
     */
    fun getFunContent(): Single<List<FunContentModel>>


}
