/*
 * Defines every app-level error kind, each carrying the Japanese message shown to the user.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

/**
 * The message is fixed per constant, so callers choose an error by constant rather than by
 * building text.
 */
enum class AppErrorModel(val message: String):Serializable {
  ERROR_INTERNET("通信エラーが発生しました。\nアプリの再起動、または時間をおいてから再接続してください。"),
  ERROR_UNKNOWN("予期せぬエラーが発生しました。\nアプリの再起動、または時間をおいてから再接続してください。"),
  ERROR_LOCATION_NOT_AVAILABLE("位置情報が取得できませんでした。"),
  ERROR_STORAGE_NOT_AVAILABLE("ストレージへの書き込みができませんでした。"),
  ERROR_REQUIRED_UPDATE("新しいアプリが公開されています。最新版のアプリに更新して下さい。"),
  /**
   * The limit of 20 appears only in this text; nothing here enforces it.
   */
  ERROR_FAVORITE_SPOT_LIMIT_OVER("お気に入りの上限は20件です。すでに上限に達しているため登録ができませんでした"),
  ERROR_MY_STATION_NOT_HAS_CAPACITY("マイ駅が上限件数を超えています。"),
  ERROR_MY_BUS_NOT_HAS_CAPACITY("マイバス停が上限件数を超えています。"),
  ERROR_DUPLICATE_MY_STOP("マイ駅・バス停が重複しています。"),
  ERROR_MY_ROUTE_NOT_HAS_CAPACITY("マイルートが上限件数を超えています"),
  ERROR_DUPLICATE_MY_ROUTE("マイルートが重複しています。"),
  ERROR_MY_STATION_CANNOT_REGISTER("マイ駅に登録できない駅です"),
  ERROR_MY_BUS_STOP_CANNOT_REGISTER("マイバス停に登録できないバス停です"),
  ERROR_MY_ROUTE_CANNOT_REGISTER("マイルートに登録できない駅です"),
  /**
   * This text is split across two string literals joined with +, and it contains embedded line
   * breaks.
   */
  MAINTENANCE("ただいまメンテナンス中です。\n" +
          "大変恐れ入りますが、メンテナンス終了まで\n今しばらくお待ちください。")
}
