/*
 * Removes a favourite station or bus stop through the repository and emits Unit when done.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.MyStopRepository
import jp.co.peltara.domain.usecase.RemoveMyStop

class RemoveMyStopImpl @Inject constructor(private val _myStopRepository: MyStopRepository)
    : RemoveMyStop {

    /**
     * An error from removeMyStop propagates, and no Unit is emitted.
     */
    override fun execute(input: StopModel): Single<Unit> =
            _myStopRepository.removeMyStop(input).andThen(Single.just(Unit))

}
