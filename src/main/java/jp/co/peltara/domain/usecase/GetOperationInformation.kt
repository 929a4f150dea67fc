/*
 * Same type shape as GetEmergencyInformation: Unit and a CmsInfoModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.CmsInfoModel

interface GetOperationInformation : UseCase<Unit, List<CmsInfoModel>>
