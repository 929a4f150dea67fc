package jp.co.peltara.tokkapp.mapper

import jp.co.peltara.domain.model.TaxiModel
import jp.co.peltara.tokkapp.item.TaxiItem

/**
 * タクシーアイテム
 * @return TaxiItem
 */
fun TaxiModel.toTaxiItem() = TaxiItem(
    title = this.name,
    data = this
)
