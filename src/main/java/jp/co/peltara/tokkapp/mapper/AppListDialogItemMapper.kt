/*
 * Converts pole and line-direction models into dialog list items, and converts a pole item back
 * into a model. toPoleModel rebuilds a PoleModel from only the item's id and title. The three
 * line-direction converters build the same item type and differ only in its title: line "A" with
 * direction "B" gives "A B", "A" or "B".
 */
package jp.co.peltara.tokkapp.mapper

import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.tokkapp.item.BusDirectionsItem
import jp.co.peltara.tokkapp.item.LineDirectionsItem
import jp.co.peltara.tokkapp.presentation.component.dialog.AppListDialog.Companion.AppListDialogItem

fun PoleModel.toAppListDialogItem(): AppListDialogItem {
    return BusDirectionsItem(this.name, this.id, this)
}

fun BusDirectionsItem.toPoleModel(): PoleModel {
    return PoleModel(id = this.id, name = this.title)
}

fun LineDirectionModel.toAppListDialogItem(): AppListDialogItem {
    return LineDirectionsItem(this.lineName + " " + this.directionName, this)
}

fun LineDirectionModel.toLineItem(): AppListDialogItem {
    return LineDirectionsItem(this.lineName, this)
}

fun LineDirectionModel.toDirectionItem(): AppListDialogItem {
    return LineDirectionsItem(this.directionName, this)
}
