/*
 * Wraps a PoleModel with a title and id so it can be listed as a choice in AppListDialog.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog

data class BusDirectionsItem(
    override val title: String,
    val id: Int,
    val data: PoleModel
) : AppListDialog.Companion.AppListDialogItem
