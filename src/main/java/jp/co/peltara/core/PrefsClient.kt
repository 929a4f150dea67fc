/*
 * Hands out three private SharedPreferences files by fixed name. Every caller that passes any
 * context of the same app gets the same stored data.
 */
package jp.co.peltara.core

import android.content.Context
import android.content.SharedPreferences

/**
 * These are the stored file names. Renaming one makes values saved under the old name unreachable.
 */
const val NAME_APP_PREF = "tokkapp_prefs"
const val NAME_JSON_PREF = "json_prefs"
const val NAME_STOP_DATA_PREF = "stop_data_prefs"

/**
 * アプリで使用される全てのSharedPreferenceを集約するclient
 * コンテキストから直接SharedPreferenceを取得しない
 */
object PrefsClient {
    /**
     * Appデータ共通のPrefs値
     * フラグ情報などの軽い値のみを保存する
     * @param context アプリケーションコンテキスト
     */
    fun getAppPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(NAME_APP_PREF, Context.MODE_PRIVATE)

    /**
     * JSONデータ保存用のPrefs値
     * レスポンスからJSONを丸ごと保存するなど重い値を保存する場合はこのPrefsで保存する
     * @param context アプリケーションコンテキスト
     */
    fun getJsonPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(NAME_JSON_PREF, Context.MODE_PRIVATE)

    /**
     * 停止データ保存用のPrefs値
     * @param context アプリケーションコンテキスト
     */
    fun getStopDataPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(NAME_STOP_DATA_PREF, Context.MODE_PRIVATE)
}
