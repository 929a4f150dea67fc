/*
 * Adds push-notification segments through PopinfoUtils when a my-station or my-bus-stop is chosen.
 * Each method reads the current segments, keeps the value IDs already held under a key, appends
 * one new value ID, removes duplicates and writes everything back in one setSegments call.
 */
package jp.co.peltara.tokkapp.ext

import android.content.Context
import jp.co.peltara.domain.model.StationModel
import jp.iridge.popinfo.sdk.PopinfoUtils

class PopinfoSegmentManager(
    private val context: Context,
) {

    /**
     * マイ駅に設定した駅のセグメントを付与する
     */
    fun appendMyStationSegment(newStation: StationModel) {
        // Maps key ID to value IDs; keys "1597" and "1599" are filled, then written together at
        // the end.
        val segmentMap = HashMap<String, Array<String>>()

        val segments = PopinfoUtils.getSegmentsAll(context)
        val stationSegments = segments.filter { it.getOrDefault("key_id", "") == "1597" }
            .filter { it.containsKey("value_id") && it.containsKey("value_name") }

        // Maps station name to value ID; if two entries share a name, the later one wins. A
        // station missing from this map ends the call before anything is written.
        val stationMap = stationSegments.associate {
            it["value_name"] to it["value_id"]
        }
        // マイ駅の駅IDを取得
        val newStationId = stationMap[newStation.name] ?: return

        // セグメントに設定している駅のIDを取得
        val setStationIds = stationSegments
            .filter {
                // A segment counts as set unless is_set is exactly "false"; a missing is_set
                // counts as unset.
                val isStr = it.getOrDefault("is_set", "false")
                isStr != "false"
            }
        // Order is kept by first appearance, so set IDs [a, b] plus new b give [a, b].
        val newStationIds = (setStationIds + listOf(hashMapOf("value_id" to newStationId)))
            .mapNotNull { it["value_id"] }
            .distinct()
        segmentMap["1597"] = newStationIds.toTypedArray()

        // key_id 1599 のセグメントに 35068 を追加
        val stopSegments = PopinfoUtils.getSegments(context)
        val stopStationSegments = stopSegments.filter { it.getOrDefault("key_id", "") == "1599" }
        // Keeps every ID already under "1599" and appends the fixed ID, so repeated calls hold it
        // only once.
        val newStopStationIds = (stopStationSegments + listOf(hashMapOf("value_id" to "35068")))
            .mapNotNull { it["value_id"] }
            .distinct()
        segmentMap["1599"] = newStopStationIds.toTypedArray()

        PopinfoUtils.setSegments(context, segmentMap)
    }

    /**
     * マイバス停に設定したバス停のセグメントを付与する
     */
    fun appendMyStopSegment() {
        val stopSegments = PopinfoUtils.getSegments(context)
        val stopStationSegments = stopSegments.filter { it.getOrDefault("key_id", "") == "1599" }
        // As in appendMyStationSegment, existing "1599" IDs are kept and the fixed ID is added at
        // most once.
        val newStopStationIds = (stopStationSegments + listOf(hashMapOf("value_id" to "35069")))
            .mapNotNull { it["value_id"] }
            .distinct()
        PopinfoUtils.setSegments(context, hashMapOf("1599" to newStopStationIds.toTypedArray()))
    }

}
