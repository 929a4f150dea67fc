/*
 * Declares a UseCase contract over Unit and an InfoModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.InfoModel

interface GetInformation : UseCase<Unit, List<InfoModel>>
