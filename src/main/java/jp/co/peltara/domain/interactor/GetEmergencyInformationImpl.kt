/*
 * Supplies the emergency information list as CMS info models. It delegates directly to the setting
 * repository and returns that repository's Single without any transformation.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.usecase.GetEmergencyInformation
import javax.inject.Inject

class GetEmergencyInformationImpl @Inject constructor(
    private val _settingRepository: SettingRepository
) : GetEmergencyInformation {

    override fun execute(input: Unit): Single<List<CmsInfoModel>> {
        return _settingRepository.getEmergencyInformation()
    }
}
