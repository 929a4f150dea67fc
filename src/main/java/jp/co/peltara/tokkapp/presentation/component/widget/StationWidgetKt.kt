package jp.co.peltara.tokkapp.presentation.component.widget

import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.StationModel

/**
 * 路線のみを差し替えた StationModel を生成する
 *
 * 【重要】Modelにプロパティを追加した場合は新しいバージョンで書き直すこと
 */
internal fun StationModel.overrideLine(line: LineDirectionModel) = StationModel(
    this.id,
    this.name,
    this.kana,
    this.icon,
    line,
)
