/*
 * UseCase contract over Unit and InitStateModel, the type UpdateInitState takes.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.InitStateModel

interface LoadInitState : UseCase<Unit, InitStateModel>
