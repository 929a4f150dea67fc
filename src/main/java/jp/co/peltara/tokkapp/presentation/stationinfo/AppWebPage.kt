/*
 * Builds URLs for the app's web pages from one base address and a path with query parameters. It
 * also gives the shared rule for leaving an info screen.
 */
package jp.co.peltara.tokkapp.presentation.stationinfo

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

/**
 * アプリ向けWebページ（APIサーバーの webview/ 以下）のURL
 *
 * 駅情報・バス停情報はマイページと乗るタブで共用する。
 */
object AppWebPage {
    /**
     * The base comes from the system property tokkapp.api.base_url, with a fallback. The path is
     * appended already encoded, and each parameter is added in the given order through toString.
     * For example, stationInfo(12, 3) gives
     * <base>/webview/station/info?station_id=12&line_direction_id=3.
     */
    private fun page(path: String, vararg params: Pair<String, Any>): String =
        Uri.parse(System.getProperty("tokkapp.api.base_url", "https://cdn.transit-app.example")).buildUpon()
            .appendEncodedPath(path)
            .apply { params.forEach { appendQueryParameter(it.first, it.second.toString()) } }
            .build().toString()

    fun stationInfo(stationId: Int, lineDirectionId: Int) =
        page("webview/station/info", "station_id" to stationId, "line_direction_id" to lineDirectionId)

    fun busStopInfo(busStopId: Int, busDirectionId: Int) =
        page("webview/bus_stop/info", "bus_stop_id" to busStopId, "bus_direction_id" to busDirectionId)

    fun trainPosition(trainPositionLineId: String, stationId: String) =
        page("webview/train/position", "train_position_line_id" to trainPositionLineId, "station_id" to stationId)

    /**
     * Uses the same path as trainPosition but sends operation_number in place of station_id.
     */
    fun trainArrival(trainPositionLineId: String, operationNumber: String) =
        page("webview/train/position", "train_position_line_id" to trainPositionLineId, "operation_number" to operationNumber)

    /**
     * The pairs are forwarded by spread, keeping their order.
     */
    fun timeTableResult(vararg params: Pair<String, String>) = page("webview/timetable/result", *params)

    fun timeTableSearch() = page("webview/timetable/search")
}

/**
 * 情報画面を閉じて開いた元へ戻る（乗るタブ・周辺検索から開いた場合はそちらへ）
 */
internal fun Fragment.backFromInfo(destination: Destination?) = findNavController().navigate(
    when (destination) {
        // TRAIN returns to the Train tab top and NEAR_BY_SEARCH to nearby search. Null or any
        // other value returns to My Page top.
        Destination.TRAIN -> R.id.back_to_train_top
        Destination.NEAR_BY_SEARCH -> R.id.navigation_near_by_search
        else -> R.id.back_to_my_page_top
    }
)
