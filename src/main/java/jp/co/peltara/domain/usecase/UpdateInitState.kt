/*
 * Declares a UseCase contract over InitStateModel and Unit, mirroring LoadInitState.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.InitStateModel

interface UpdateInitState : UseCase<InitStateModel, Unit>
