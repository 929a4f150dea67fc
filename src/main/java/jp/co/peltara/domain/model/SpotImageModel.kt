/*
 * Serializable image record with an order, a name, and nullable credit and date strings.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class SpotImageModel(
    val display_order: Int,
    val image_name: String,
    val credit: String?,
    val regist_date: String?,
    val update_date: String?,
): Serializable
