/*
 * Maps push category strings to enum constants; fromString returns the matching constant, or null
 * for an unknown string.
 */
package jp.co.peltara.tokkapp.presentation.fanship

enum class PopinfoPushCategory(val value: String) {
    TRAFFIC_INFO_AUTO("traffic_info_auto"), // 列車運行情報
    CMS_EMERGENCY_AUTO("cms_emergency_auto"), // 災害・緊急情報
    CMS_OPERATION_AUTO("cms_operation_auto"); // 鉄道の運転状況等

    companion object {
        private val map = values().associateBy(PopinfoPushCategory::value)
        fun fromString(value: String) = map[value]
    }
}
