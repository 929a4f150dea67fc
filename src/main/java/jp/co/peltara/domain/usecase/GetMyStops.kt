/*
 * Declares a UseCase contract over Unit and a StopModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.StopModel

interface GetMyStops : UseCase<Unit, List<StopModel>>
