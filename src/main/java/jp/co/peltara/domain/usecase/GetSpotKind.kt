/*
 * Declares a UseCase contract over Unit and a SpotKindModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.SpotKindModel

interface GetSpotKind : UseCase<Unit, List<SpotKindModel>>
