/*
 * Builds the settings-screen item for a setting type, reading the Popinfo segment list to decide
 * switch states. Push notification and the three line settings become switch items. Each is
 * checked only when a segment has the key_id and value_id that the code requires for that setting.
 * Every other type becomes a plain setting with no state.
 */
package jp.co.peltara.tokkapp.mapper

import android.content.Context
import jp.co.peltara.tokkapp.item.AppSettingItem
import jp.co.peltara.tokkapp.item.AppSettingItemType
import jp.iridge.popinfo.sdk.PopinfoUtils

/**
 * アプリ設定 ListItem
 * @param context
 * @return AppSettingItem
 */
fun AppSettingItemType.toAppSettingItem(context: Context): AppSettingItem {
    return when (this) {
        AppSettingItemType.PUSH_NOTIFICATION -> {
            val segment = PopinfoUtils.getSegments(context).filter {
                it.containsKey("key_id")
            }.filter { it["key_id"] == "1603" }
                .firstOrNull { it["value_id"] == "35775" }.orEmpty()
            AppSettingItem.SwitchSetting(settingItemType = this, checked = segment.isEmpty().not())
        }

        AppSettingItemType.KOBE_LINE,
        AppSettingItemType.TAKARAZUKA_LINE,
        AppSettingItemType.KYOTO_LINE -> {
            val value = when (this) {
                AppSettingItemType.KOBE_LINE -> "35071"
                AppSettingItemType.TAKARAZUKA_LINE -> "35072"
                AppSettingItemType.KYOTO_LINE -> "35073"
                else -> "35070"
            }
            val segment = PopinfoUtils.getSegments(context).filter {
                it.containsKey("key_id")
            }.filter { it["key_id"] == "1600" }.toMutableList()
                .firstOrNull { it["value_id"] == value }.orEmpty()
            AppSettingItem.SwitchSetting(settingItemType = this, checked = segment.isEmpty().not())
        }

        else -> AppSettingItem.NormalSetting(settingItemType = this)
    }
}
