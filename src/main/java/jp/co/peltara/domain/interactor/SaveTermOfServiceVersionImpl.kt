/*
 * Saves the locally accepted terms of service version number to the setting repository and emits
 * Unit.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.usecase.SaveTermOfServiceVersion

class SaveTermOfServiceVersionImpl @Inject constructor(
        private val _settingRepository: SettingRepository
) : SaveTermOfServiceVersion {

    override fun execute(input: Float): Single<Unit> {
        // Single.create defers the save until subscription. If the save throws, create passes the
        // exception to the subscriber as an error.
        return Single.create { emitter ->
            _settingRepository.saveLocalTermOfServiceVersion(input)
            emitter.onSuccess(Unit)
        }
    }
}
