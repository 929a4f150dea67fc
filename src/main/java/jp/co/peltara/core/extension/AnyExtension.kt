/*
 * Helper extensions: one prepends to a list, and two merge a pair of LiveData sources through a
 * MediatorLiveData that emits again whenever either source changes.
 */
package jp.co.peltara.core.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Returns a new list with value first, so for [2, 3] and 1 the result is [1, 2, 3]; the receiver
 * is left unchanged.
 */
fun <E> List<E>.plusHead(value: E): List<E> = listOf(value).plus(this)

fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T, K) -> R
): LiveData<R> {

    val result = MediatorLiveData<R>()
    result.addSource(this) {
        // Both callbacks read each source's current value, so block can receive null for a source
        // that has not emitted yet.
        result.value = block(this.value as T, liveData.value as K)
    }
    result.addSource(liveData) {
        result.value = block(this.value as T, liveData.value as K)
    }
    return result
}

/**
 * Once both sources have emitted a non-null value, every further update
 * pushes Pair(latest a, latest b).
 */
fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val data = MediatorLiveData<Pair<A, B>>()

    var lastA: A? = null
    var lastB: B? = null

    fun update() {
        val localLastA = lastA
        val localLastB = lastB
        if (localLastA != null && localLastB != null)
            data.value = Pair(localLastA, localLastB)
    }

    data.addSource(this) { lastA = it; update() }
    data.addSource(b) { lastB = it; update() }

    return data
}
