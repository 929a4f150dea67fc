/*
 * Adds an init state to the user's stored list, keeping each value only once, and writes the whole
 * list back through the user repository.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.repository.UserRepository
import jp.co.peltara.domain.usecase.UpdateInitState

class UpdateInitStateImpl @Inject constructor(
        private val _userRepository: UserRepository
) : UpdateInitState {

    override fun execute(input: InitStateModel): Single<Unit> {
        return Single.create { emitter ->
            (_userRepository.getInitState() ?: emptyList()).toMutableList().also {
                it.add(input)
                // distinct keeps first occurrences in order, so an input already stored stays at
                // its earlier position and the list length does not change.
                val distinctItems = it.distinct()
                it.clear()
                it.addAll(distinctItems)
            }.let {
                _userRepository.saveInitState(it)
            }
            emitter.onSuccess(Unit)
        }
    }
}
