/*
 * Loads photo items page by page for the Android paging library. Each page is fetched through
 * GetMedia off the main thread, and the mapped results are delivered on the UI thread. Pages are
 * numbered from 0. Each result hands back the next page number as the key for the following load.
 * Every subscription is added to the CompositeDisposable the caller passes in.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.GetMedia
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.mapper.toPhotoItem

class PhotoModelDataSource(
  private val useCase: GetMedia,
  private val disposable: CompositeDisposable
) :
    PageKeyedDataSource<Int, PhotoItem>() {
  companion object {
    private const val INITIAL_PAGE = 0
    private const val PAGING_SIZE = 30
  }

  private fun fetch(page: Int, callback: (List<PhotoItem>, Int) -> (Unit)) {
    // The use case receives page times 30 rather than the page number, so page 2 passes 60.
    useCase
        .execute(page * PAGING_SIZE)
        .subscribeOn(ScheduleProvider.io())
        .observeOn(ScheduleProvider.ui())
        .subscribeBy(onSuccess = {
          val list = it.map { it.toPhotoItem() }
          callback.invoke(list, page + 1)
        }, onError = {
          // Report the error and retry the same page when requested
          AppErrorManager.onNext(it.toAppException().error) {
            fetch(page, callback)
          }
        })
        .addTo(disposable)
  }

  override fun loadInitial(
    params: LoadInitialParams<Int>,
    callback: LoadInitialCallback<Int, PhotoItem>
  ) {
    // The initial load ignores params and starts at page 0 with a null previous key, so no earlier
    // page is ever requested.
    fetch(INITIAL_PAGE) { list, nextPage ->
      callback.onResult(list, null, nextPage)
    }
  }

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PhotoItem>) {
    fetch(params.key) { list, nextPage ->
      callback.onResult(list, nextPage)
    }
  }

  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PhotoItem>) {
    // No op
  }
}
