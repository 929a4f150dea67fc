/*
 * Declares a UseCase contract over Unit and a FunContentModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.FunContentModel

interface GetFunContent : UseCase<Unit, List<FunContentModel>>
