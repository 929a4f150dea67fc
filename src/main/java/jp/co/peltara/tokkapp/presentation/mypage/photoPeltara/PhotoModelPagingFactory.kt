/*
 * Builds a new PhotoModelDataSource on each create call. Every instance shares the same use case
 * and CompositeDisposable, so one container holds the subscriptions of all the sources.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable
import jp.co.peltara.domain.usecase.GetMedia
import jp.co.peltara.tokkapp.item.PhotoItem

class PhotoModelPagingFactory(private val useCase: GetMedia,
    private val disposable: CompositeDisposable) : DataSource.Factory<Int, PhotoItem>() {
  override fun create(): DataSource<Int, PhotoItem> {
    return PhotoModelDataSource(useCase, disposable)
  }
}
