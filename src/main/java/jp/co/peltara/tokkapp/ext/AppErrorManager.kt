/*
 * Holds one app-wide error channel. onNext pushes an AppErrorModel into a PublishSubject, which
 * get exposes, and stores a retry callback. onClickRetry later runs that callback once, or
 * onClickClose drops it.
 */
package jp.co.peltara.tokkapp.ext

import io.reactivex.subjects.PublishSubject
import jp.co.peltara.domain.model.AppErrorModel

object AppErrorManager {
    private val appErrorPublisher = PublishSubject.create<AppErrorModel>()
    private var action: (()->Unit)? = null

    fun onNext(errorModel: AppErrorModel, handling: () -> Unit) {
        appErrorPublisher.onNext(errorModel)
        action = handling
    }

    /**
     * The handler runs at most once; it is cleared before it runs.
     */
    fun onClickRetry() {
        val current = action
        action = null
        current?.invoke()
    }

    fun onClickClose() {
        action = null
    }

    fun get() = appErrorPublisher
}
