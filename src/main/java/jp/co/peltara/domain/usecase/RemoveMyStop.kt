/*
 * Same type shape as RegisterMyStop: a StopModel paired with Unit.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.StopModel

interface RemoveMyStop : UseCase<StopModel, Unit>
