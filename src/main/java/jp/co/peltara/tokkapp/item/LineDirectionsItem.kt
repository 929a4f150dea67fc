/*
 * Pairs a line direction model with the title it shows as an entry of the app's list dialog.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog

data class LineDirectionsItem(
    override val title: String,
    val data: LineDirectionModel
) : AppListDialog.Companion.AppListDialogItem
