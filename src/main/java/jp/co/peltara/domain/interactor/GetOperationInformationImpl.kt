/*
 * Returns the operation information list straight from the setting repository's
 * getOperationInformation. The Unit input is ignored, and the Single is passed through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.usecase.GetOperationInformation

class GetOperationInformationImpl @Inject constructor(private val _settingRepository: SettingRepository) :
    GetOperationInformation {
    override fun execute(input: Unit): Single<List<CmsInfoModel>> {
        return _settingRepository.getOperationInformation()
    }
}
