/*
 * UseCase contract over a request record and Unit, adding no other members.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StopModel

interface SaveSearchHistory : UseCase<SaveSearchHistory.SaveSearchHistoryRequest, Unit> {
    /**
     * Same two fields as RemoveSearchHistory's request: a StopModel and a HistoryType.
     */
    data class SaveSearchHistoryRequest(val model: StopModel, val type: HistoryType)
}
