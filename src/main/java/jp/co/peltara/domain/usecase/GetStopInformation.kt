/*
 * UseCase contract mapping a StopModel list to a StopInformationModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.StopInformationModel
import jp.co.peltara.domain.model.StopModel

interface GetStopInformation : UseCase<List<StopModel>, List<StopInformationModel>>
