/*
 * Declares the selected distance as LiveData and an update that takes the raw distance value.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

interface GPSSearchSettingPresenter : LifecycleObserver {

    /**
     * Each distance is its title's metres divided by 1000, and declared order is the on-screen row
     * order.
     */
    enum class GPSSearchDistance(
        val distance: Float,
        val title: String
    ) {
        DISTANCE_100(0.1f, "100m"),
        DISTANCE_300(0.3f, "300m"),
        DISTANCE_500(0.5f, "500m");

        companion object {
            /**
             * 一致する距離がなければ DISTANCE_300.
             */
            fun of(distance: Float): GPSSearchDistance {
                // Compares by exact Float equality: of(0.5f) gives DISTANCE_500, of(0.4f) gives
                // DISTANCE_300.
                return values().firstOrNull { it.distance == distance } ?: DISTANCE_300
            }
        }
    }

    /**
     * 選択中の検索距離.
     */
    val gpsSearchDistance: LiveData<GPSSearchDistance>

    /**
     * 更新.
     */
    fun updateSetting(distance: Float)
}
