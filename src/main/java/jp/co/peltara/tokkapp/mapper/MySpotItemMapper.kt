package jp.co.peltara.tokkapp.mapper

import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.item.MyStopItem

/**
 * Wraps a stop model as a normal item in the saved-stop list.
 */
fun StopModel.toMyStopItem(): MyStopItem =
    MyStopItem.NormalItem(model = this)
