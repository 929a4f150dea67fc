/*
 * Declares a UseCase contract over StopModel and Unit, adding no members.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.StopModel

interface RegisterMyStop : UseCase<StopModel, Unit>
