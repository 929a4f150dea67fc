/*
 * Models one settings row: a switch row also carries its checked state, a normal row only its
 * type.
 */
package jp.co.peltara.tokkapp.item

sealed class AppSettingItem {
    data class SwitchSetting(
        val settingItemType: AppSettingItemType,
        val checked: Boolean
    ) : AppSettingItem()
    data class NormalSetting(
        val settingItemType: AppSettingItemType
    ) : AppSettingItem()
}
