/*
 * Contract for an operation that maps one input to an RxJava Single of its output.
 */
package jp.co.peltara.domain.usecase

import io.reactivex.Single

interface UseCase<INPUT, OUTPUT> {
    fun execute(input: INPUT): Single<OUTPUT>
}
