/*
 * UseCase contract over a request record and Unit, adding no other members.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StopModel

interface RemoveSearchHistory : UseCase<RemoveSearchHistory.RemoveSearchHistoryRequest, Unit> {
    /**
     * Pairs a StopModel with the HistoryType that GetSearchHistory also takes.
     */
    data class RemoveSearchHistoryRequest(val model: StopModel, val type: HistoryType)
}
