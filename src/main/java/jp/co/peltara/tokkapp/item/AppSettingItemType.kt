/*
 * Lists the settings rows, each with the Japanese title shown for it.
 */
package jp.co.peltara.tokkapp.item

enum class AppSettingItemType(val title: String) {
    PUSH_NOTIFICATION("プッシュ通知"),
    KOBE_LINE("神戸線"),
    TAKARAZUKA_LINE("宝塚線"),
    KYOTO_LINE("京都線"),
    MY_STATION_MY_BUS_STOP("マイ駅・マイバス停"),
    MY_ROUTE("マイルート"),
    USER_INFORMATION("ユーザー情報"),
    GPS_SEARCH_RANGE("GPS検索範囲"),
    FANSHIP_SETTINGS("お知らせ設定")
}
