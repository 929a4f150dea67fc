/*
 * Returns the information list straight from the setting repository's getInformation. The Unit
 * input is ignored, and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.InfoModel
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.usecase.GetInformation

class GetInformationImpl @Inject constructor(private val _settingRepository: SettingRepository) :
    GetInformation {
    override fun execute(input: Unit): Single<List<InfoModel>> {
        return _settingRepository.getInformation()
    }
}
