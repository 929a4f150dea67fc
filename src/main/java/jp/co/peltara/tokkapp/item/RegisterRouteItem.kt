/*
 * Pairs a start stop and a goal stop, each null unless given.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.StopModel

data class RegisterRouteItem(
    val start: StopModel? = null,
    val goal: StopModel? = null
)
