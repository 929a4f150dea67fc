/*
 * Headers carry a title and normal entries a stop model, while the footer holds no data.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.StopModel

sealed class MyStopItem {
    data class HeaderItem(
        val title: String
    ): MyStopItem()

    data class NormalItem(
        val model: StopModel
    ): MyStopItem()

    object FooterItem: MyStopItem()
}
