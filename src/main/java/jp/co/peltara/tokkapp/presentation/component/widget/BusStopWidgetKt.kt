package jp.co.peltara.tokkapp.presentation.component.widget

import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel

/**
 * ポールのみを差し替えた BusStopModel を生成する
 *
 * 【重要】Modelにプロパティを追加した場合は新しいバージョンで書き直すこと
 */
internal fun BusStopModel.overridePole(poleModel: PoleModel) = BusStopModel(
    this.id,
    this.name,
    this.kana,
    this.initial,
    pole = poleModel,
    timetableUrl = this.timetableUrl,
    suspendInfoUrl = this.suspendInfoUrl,
    isSuspendInfoHighlighted = this.isSuspendInfoHighlighted,
)
