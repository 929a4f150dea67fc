package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.TaxiModel
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog.Companion.AppListDialogItem

/**
 * タクシーアイテム
 */
data class TaxiItem(override val title: String, val data: TaxiModel) : AppListDialogItem
