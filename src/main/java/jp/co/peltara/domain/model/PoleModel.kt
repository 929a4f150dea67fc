package jp.co.peltara.domain.model

import java.io.Serializable

/**
 * 所属路線名データモデル
 *
 */
data class PoleModel(
    val id: Int,                     // ID
    val name: String                 // 所属路線名
) : Serializable
