/*
 * Declares a UseCase contract over Unit and a CmsInfoModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.CmsInfoModel

interface GetEmergencyInformation : UseCase<Unit, List<CmsInfoModel>>
