/*
 * Declares a UseCase contract over HistoryType and a StopModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StopModel

interface GetSearchHistory : UseCase<HistoryType, List<StopModel>>
