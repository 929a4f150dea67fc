/*
 * Groups the RxJava schedulers behind one object, so callers ask for io, main-thread, computation
 * or new-thread scheduling by name.
 */
package jp.co.peltara.tokkapp.ext

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ScheduleProvider {
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun computation(): Scheduler = Schedulers.computation()

    fun newThread(): Scheduler = Schedulers.newThread()
}
