/*
 * LiveData observers that take a lambda, in plain, null-skipping and change-only forms. Each wraps
 * the lambda in an Observer bound to the owner's lifecycle.
 */
package jp.co.peltara.tokkapp.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer { observer(it) })
}

fun <T> LiveData<T?>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer { it?.let { observer(it) } })
}

fun <T> LiveData<T>.observeChange(owner: LifecycleOwner, defaultValue: T? = null, observer: (T) -> Unit) {
    this.observe(owner, object:Observer<T>{
        private var lastValue = defaultValue

        override fun onChanged(t: T) {
            // The check compares references, so an equal but new object still fires the observer.
            // With the null default, a first value of null is skipped.
            if (lastValue !== t) {observer(t)}
            lastValue = t
        }
    })
}
